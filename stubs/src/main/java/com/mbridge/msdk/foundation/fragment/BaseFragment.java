// Stand-in for the Mintegral SDK (not served by any registry here): the app only reads this
// class's simple name, as a default log tag.
package com.mbridge.msdk.foundation.fragment;

public class BaseFragment {
}
