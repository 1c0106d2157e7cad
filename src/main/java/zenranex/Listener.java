/*
 * Java proxy for a Go listener identified by refnum. Its only constructor is package-private, so
 * code outside this package cannot wrap a listener directly. close and closed are both native
 * calls into the Go object.
 */
package zenranex;

import go.Seq;

import java.util.Arrays;

public final class Listener implements Seq.Proxy {
	static {
		Zenranex.touch();
	}

	private final int refnum;

	@Override
	public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	Listener(int refnum) {
		this.refnum = refnum;
		Seq.trackGoRef(refnum, this);
	}

	public native void close() throws Exception;

	public native boolean closed();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Listener)) {
			return false;
		}
		Listener that = (Listener) o;

		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Listener").append("{");
		return b.append("}").toString();
	}
}
