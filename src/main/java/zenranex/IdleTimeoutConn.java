/*
 * Java proxy for a Go connection object identified by refnum. The public constructor asks native
 * code to allocate a new Go object, while the package-private constructor wraps one that already
 * exists; both register the proxy with Seq. close, read and write are native calls, and any of
 * them may throw.
 */
package zenranex;

import go.Seq;

import java.util.Arrays;

public final class IdleTimeoutConn implements Seq.Proxy {
	static {
		Zenranex.touch();
	}

	private final int refnum;

	@Override
	public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	IdleTimeoutConn(int refnum) {
		this.refnum = refnum;
		Seq.trackGoRef(refnum, this);
	}

	public IdleTimeoutConn() {
		this.refnum = __New();
		// Registration comes after __New so that Seq tracks the refnum just allocated on the Go
		// side.
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	public native void close() throws Exception;

	public native long read(byte[] p) throws Exception;

	public native long write(byte[] p) throws Exception;

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof IdleTimeoutConn)) {
			return false;
		}
		IdleTimeoutConn that = (IdleTimeoutConn) o;

		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("IdleTimeoutConn").append("{");
		return b.append("}").toString();
	}
}
