// Stand-in for the Airbridge attribution SDK (not served by any registry here): builds the
// settings handed to Airbridge.initializeSDK.
package co.ab180.airbridge;

public final class AirbridgeOptionBuilder {
  private final String name;
  private final String token;
  private AirbridgeLogLevel logLevel = AirbridgeLogLevel.INFO;

  public AirbridgeOptionBuilder(String name, String token) {
    this.name = name;
    this.token = token;
  }

  public AirbridgeOptionBuilder setLogLevel(AirbridgeLogLevel logLevel) {
    this.logLevel = logLevel;
    return this;
  }

  public AirbridgeOption build() {
    return new AirbridgeOption(name, token, logLevel);
  }
}
