/*
 * Shows a bottom sheet that lets the user pick where a wallpaper goes: the home screen, the lock
 * screen or both. setupDialog inflates the sheet and wires the three rows. Each tap logs a
 * button_click event, passes HOME, LOCK or BOTH to the listener set through
 * setOnItemClickListener, and dismisses the sheet. The sheet also dismisses itself in onStop and
 * onDestroy, and every dismissal logs DIALOG_SET_OFF. After state is saved, it reflectively calls
 * noteStateNotSaved on an mFragments field found by walking the class chain.
 */
package com.torvaren.wallpaper.screen.main.home

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.tech.libAds.utils.Tracking

class BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null until setOnItemClickListener is called, and a tap with no listener still logs and
     * dismisses. The field is not written to the bundle, so a recreated sheet has no listener.
     */
    private var onItemClickListener: OnItemClickListener? = null

    private lateinit var ll_home_screen: LinearLayout
    private lateinit var ll_lock_screen: LinearLayout
    private lateinit var ll_both_screen: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs only after the superclass has already written the bundle.
        invokeFragmentManagerNoteStateNotSaved()
    }

    private fun invokeFragmentManagerNoteStateNotSaved() {
        // Walks up to the Activity class and calls noteStateNotSaved() on its mFragments via reflection
        try {
            var cls: Class<*> = javaClass
            do {
                cls = cls.superclass!!
            } while (cls.simpleName != "Activity")
            val fragmentsField = cls.getDeclaredField("mFragments")
            fragmentsField.isAccessible = true

            val fragmentManagerImpl = fragmentsField.get(this)

            fragmentManagerImpl.javaClass.getDeclaredMethod("noteStateNotSaved")
                .invoke(fragmentManagerImpl)

            Log.d("DLOutState", "Successful call for noteStateNotSaved!!!")
        } catch (ex: Exception) {
            // Any failure, such as reaching the top of the class chain or a missing field or
            // method, is caught and only logged, so onSaveInstanceState still returns normally.
            Log.e("DLOutState", "Exception on worka FM.noteStateNotSaved", ex)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The view is inflated with a null parent and set as the dialog content. The container the
        // dialog wraps it in is then made transparent so that only the layout's own background
        // shows.
        val contentView = View.inflate(context, R.layout.fragment_bottomsheet, null)
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent
            )
        )

        ll_home_screen = contentView.findViewById(R.id.ll_home_screen)
        ll_lock_screen = contentView.findViewById(R.id.ll_lock_screen)
        ll_both_screen = contentView.findViewById(R.id.ll_both_screen)

        ll_home_screen.setOnClickListener {
            Tracking.logEvent("button_click") {
                param(
                    "screen_name",
                    "dialog_set_wallpaper"
                )
                param("button", "home_screen")
            }
            handleItemClick("HOME")
            // Using dismissAllowingStateLoss avoids the exception a plain dismiss throws when the
            // tap lands after state has been saved.
            dismissAllowingStateLoss()
        }

        ll_lock_screen.setOnClickListener {
            Tracking.logEvent("button_click") {
                param(
                    "screen_name",
                    "dialog_set_wallpaper"
                )
                param("button", "lock_screen")
            }
            handleItemClick("LOCK")
            dismissAllowingStateLoss()
        }

        ll_both_screen.setOnClickListener {
            Tracking.logEvent("button_click") {
                param(
                    "screen_name",
                    "dialog_set_wallpaper"
                )
                param("button", "home_and_lock")
            }
            handleItemClick("BOTH")
            dismissAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        // The sheet never survives the host going to the background. State may already be saved at
        // this point, hence the state-loss variant.
        dismissAllowingStateLoss()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    private fun handleItemClick(selectedItem: String) {
        onItemClickListener?.onItemClick(selectedItem)
    }

    /**
     * Receives exactly one of HOME, LOCK or BOTH, matching the row that was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(selectedItem: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetFragment {
            return BottomSheetFragment()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, so a row tap logs both button_click and DIALOG_SET_OFF. The log
        // is skipped when the fragment has no context.
        context?.let { TrackingEvent.init(it).logEvent("DIALOG_SET_OFF") }
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses again in case the sheet is still showing when the fragment is destroyed.
        dismissAllowingStateLoss()
    }
}
