package dl.idlistener;

import dl.deviceid.DeviceIdSource;

/**
 * Told once whether the device id is supported, with the source to read it from.
 */
public interface DeviceIdListener {

    void onResult(boolean supported, DeviceIdSource source);
}
