package com.bun.lib;

import dl.msa.IdInterfaceStub;

import android.os.IBinder;

/**
 * Stand-in for the binder of the device's MSA id service (com.bun.lib.MsaIdInterface), which
 * only a phone that has it can give: it answers with the id it is given, unsupported when none.
 */
public final class MsaIdService extends IdInterfaceStub {
    private final String oaid;

    public MsaIdService(String oaid) {
        this.oaid = oaid;
        attachInterface(this, "com.bun.lib.MsaIdInterface");
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public boolean isSupported() {
        return oaid != null;
    }

    @Override
    public void release() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
