/*
 * Base for a processor that takes an input format through a(), lets the subclass choose the output
 * format in e(), and hands out output through one reusable direct buffer. Formats set by a() wait
 * in d and e until f() copies them into b and c, so a new format takes effect only at a flush. c()
 * also drops the buffer and puts every format back to ml.e.
 */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class Il implements Bl {
    public ml d;
    public ml e;
    public ml b;
    public ml c;
    public ByteBuffer f;
    public ByteBuffer g;
    public boolean h;

    public Il() {
        ByteBuffer byteBuffer = Bl.a;
        this.f = byteBuffer;
        this.g = byteBuffer;
        final ml notSet = ml.e;
        this.d = notSet;
        this.e = notSet;
        this.b = notSet;
        this.c = notSet;
    }

    @Override
    public final ml a(ml format) throws xl {
        this.d = format;
        this.e = e(format);
        return h() ? this.e : ml.e;
    }

    @Override
    public final void c() {
        f();
        this.f = Bl.a;
        ml notSet = ml.e;
        this.d = notSet;
        this.e = notSet;
        this.b = notSet;
        this.c = notSet;
        m();
    }

    public abstract ml e(ml format) throws xl;

    public void m() {
    }

    public void k() {
    }

    @Override
    public final void f() {
        this.g = Bl.a;
        this.h = false;
        this.b = this.d;
        this.c = this.e;
        k();
    }

    @Override
    public boolean d() {
        return this.h && this.g == Bl.a;
    }

    @Override
    public ByteBuffer g() {
        ByteBuffer byteBuffer = this.g;
        this.g = Bl.a;
        return byteBuffer;
    }

    @Override
    public final void i() {
        this.h = true;
        l();
    }

    public void l() {
    }

    /**
     * Keeps f when it already holds i bytes, so asking for 100 bytes after a 4096-byte buffer only
     * clears it. Either way the buffer also becomes the pending output in g.
     */
    public final ByteBuffer j(int i) {
        if (this.f.capacity() < i) {
            this.f = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            this.f.clear();
        }
        ByteBuffer byteBuffer = this.f;
        this.g = byteBuffer;
        return byteBuffer;
    }

    @Override
    public boolean h() {
        return this.e != ml.e;
    }
}
