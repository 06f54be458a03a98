package dl.deviceid;

import dl.idlistener.DeviceIdListener;

/**
 * A source of the device id. OaidIdentifier reads it synchronously (getId), MsaIdSupplier
 * asynchronously (connect, then getOaidValue); each implements its own set, and the other set
 * answers "nothing".
 */
public interface DeviceIdSource {

    default void setListener(DeviceIdListener listener) {
    }

    default boolean isSync() {
        return false;
    }

    default String getId() {
        return "";
    }

    default boolean isSupported() {
        return false;
    }

    default void shutdown() {
    }

    default void init() {
    }

    default void connect(DeviceIdListener listener) {
    }

    default boolean isLimited() {
        return false;
    }

    default String getOaidValue() {
        return "";
    }

    default boolean isSupportedDevice() {
        return false;
    }
}
