package app.core;

/** A sink's timeout, handing on to okio's Timeout; CKOcHArFmTEfSF7xXodPLpsX0nA is the one with none. */
public class RErjO0NfxGIHSoMKRf4 {
    public static final RErjO0NfxGIHSoMKRf4 CKOcHArFmTEfSF7xXodPLpsX0nA = new RErjO0NfxGIHSoMKRf4(okio.Timeout.NONE);

    public final okio.Timeout timeout;

    public RErjO0NfxGIHSoMKRf4(okio.Timeout timeout) {
        this.timeout = timeout;
    }

    /** Clears the deadline. */
    public void n34rUNfD1yFOyiDeIGd8fx() {
        timeout.clearDeadline();
    }

    /** Clears the timeout. */
    public void csuKXDIQovdidunMPUqRRS0() {
        timeout.clearTimeout();
    }
}
