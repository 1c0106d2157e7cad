package zenranex;

import go.Seq;

import java.util.Arrays;

/**
 * Java handle to a Go-side object in zenranex; refnum identifies that object across the boundary.
 */
public final class DNSResolver implements Seq.Proxy {
	static {
		// Calling into Zenranex forces its class initialization before any native method here
		// runs.
		Zenranex.touch();
	}

	private final int refnum;

	@Override
	public final int incRefnum() {
		// Records one more Go reference before the number is handed out.
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	DNSResolver(int refnum) {
		this.refnum = refnum;
		// Registers this wrapper so the Go object stays tracked while Java holds it.
		Seq.trackGoRef(refnum, this);
	}

	public DNSResolver() {
		this.refnum = __New();
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof DNSResolver)) {
			return false;
		}
		DNSResolver that = (DNSResolver) o;

		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("DNSResolver").append("{");
		return b.append("}").toString();
	}
}
