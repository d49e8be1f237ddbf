package app.core;

/** A timeout that forwards to a delegate which can be swapped out. */
public final class SinkTimeout extends RErjO0NfxGIHSoMKRf4 {
    public RErjO0NfxGIHSoMKRf4 delegate;

    public SinkTimeout(RErjO0NfxGIHSoMKRf4 delegate) {
        super(delegate.timeout);
        this.delegate = delegate;
    }

    @Override
    public void n34rUNfD1yFOyiDeIGd8fx() {
        delegate.n34rUNfD1yFOyiDeIGd8fx();
    }

    @Override
    public void csuKXDIQovdidunMPUqRRS0() {
        delegate.csuKXDIQovdidunMPUqRRS0();
    }
}
