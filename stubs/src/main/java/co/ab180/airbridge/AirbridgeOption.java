// Stand-in for the Airbridge attribution SDK (not served by any registry here): the settings
// handed to Airbridge.initializeSDK.
package co.ab180.airbridge;

public final class AirbridgeOption {
  final String name;
  final String token;
  final AirbridgeLogLevel logLevel;

  AirbridgeOption(String name, String token, AirbridgeLogLevel logLevel) {
    this.name = name;
    this.token = token;
    this.logLevel = logLevel;
  }
}
