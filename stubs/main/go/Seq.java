// Stand-in for gomobile's runtime class go.Seq (golang.org/x/mobile/bind/java), which the
// generated zenranex bindings use. The real class loads the Go library (libgojni.so) and counts
// references to Go objects across the language boundary; no Go library is built here, so this
// keeps nothing and loads nothing.
package go;

public final class Seq {
  private Seq() {
  }

  /**
   * Called from the package class's static initializer so that the runtime is loaded first.
   */
  public static void touch() {
  }

  public static void incGoRef(int refnum, GoObject obj) {
  }

  public static void trackGoRef(int refnum, GoObject obj) {
  }

  public interface GoObject {
    int incRefnum();
  }

  public interface Proxy extends GoObject {
  }
}
