/*
 * Java proxy for a Go-side dialer object identified by refnum. It exposes only close, which runs
 * natively, and it registers itself with Seq so the lifetime of the Go object follows this proxy.
 */
package zenranex;

import go.Seq;

import java.util.Arrays;

public final class Dialer implements Seq.Proxy {
	static {
		Zenranex.touch();
	}

	private final int refnum;

	@Override
	public final int incRefnum() {
		// Records one more Go reference before the refnum is handed back across the boundary.
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	Dialer(int refnum) {
		this.refnum = refnum;
		Seq.trackGoRef(refnum, this);
	}

	public native void close() throws Exception;

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Dialer)) {
			return false;
		}
		Dialer that = (Dialer) o;

		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Dialer").append("{");
		return b.append("}").toString();
	}
}
