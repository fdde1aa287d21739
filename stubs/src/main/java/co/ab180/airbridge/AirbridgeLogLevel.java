// Stand-in for the Airbridge attribution SDK (not served by any registry here): log levels.
package co.ab180.airbridge;

public enum AirbridgeLogLevel {
  DEBUG,
  INFO
}
