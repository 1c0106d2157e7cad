// Stand-in for the gomobile package class of the Go traffic-sharing library "zenranex". The
// real node connects to a signalling server, which then hands it traffic to relay; neither is
// rebuilt here. This keeps the node's state only: whether it runs, and with which settings.
package zenranex;

import go.Seq;

public abstract class Zenranex {
  static {
    Seq.touch();
  }

  private static String[] settings;

  private static boolean debug;

  private Zenranex() {
  }

  public static void touch() {
  }

  /**
   * Starts the node, or restarts it with the new settings when it already runs.
   */
  public static synchronized void start(String signaling, String login, String password,
      String country, String city, boolean debug) throws Exception {
    // A second start only replaces the stored settings, and nothing is stopped or reconnected
    // first.
    Zenranex.settings = new String[] { signaling, login, password, country, city };
    Zenranex.debug = debug;
  }

  public static synchronized void stop() throws Exception {
    settings = null;
  }

  public static synchronized boolean running() {
    return settings != null;
  }

  /**
   * The running node's signalling server, login, password, country and city, or null.
   */
  public static synchronized String[] settings() {
    return settings == null ? null : settings.clone();
  }

  public static synchronized boolean debug() {
    return debug;
  }
}
