/*
 * Java proxy for a Go Request object with two byte properties, Version and Device. Both are read
 * and written through native getters and setters on the Go side. equals, hashCode and toString all
 * fetch these values through the getters, not from Java fields.
 */
package zenranex;

import go.Seq;

import java.util.Arrays;

public final class Request implements Seq.Proxy {
	static {
		Zenranex.touch();
	}

	private final int refnum;

	@Override
	public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	Request(int refnum) {
		this.refnum = refnum;
		Seq.trackGoRef(refnum, this);
	}

	public Request() {
		this.refnum = __New();
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	// property Version
	public final native byte getVersion();

	public final native void setVersion(byte v);

	// property Device
	public final native byte getDevice();

	public final native void setDevice(byte v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Request)) {
			return false;
		}
		Request that = (Request) o;
		// Compares Version first and checks Device only when the Versions match; each getter is a
		// separate native call.
		if (this.getVersion() != that.getVersion()) {
			return false;
		} else if (this.getDevice() != that.getDevice()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { this.getVersion(), this.getDevice() });
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Request").append("{");
		// With Version 1 and Device 2, the result is "Request{Version:1,Device:2,}".
		b.append("Version:").append(this.getVersion()).append(",");
		b.append("Device:").append(this.getDevice()).append(",");
		return b.append("}").toString();
	}
}
