/*
 * Builds one of three location dialogs from a Builder and reports its two buttons through the
 * Builder's listener. onCreate, which runs when the dialog is first shown, reads the builder's
 * type, location and permission flag to fill the title, message and button labels. Either button
 * goes to click(), which passes BUTTON_PRIMARY or BUTTON_SECONDARY to the listener; once a
 * listener is set, closing the dialog is left to it.
 */
package weather.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;

/**
 * The weather section's location dialogs: the location permission (type 18), the position found
 * from the IP address (19) and GPS turned off (20). The primary button reports 17 to the listener,
 * the secondary one 16.
 */
public class WeatherLocationDialog extends Dialog {

    public static final int TYPE_PERMISSION = 18;
    public static final int TYPE_IP_LOCATION = 19;
    public static final int TYPE_GPS = 20;
    public static final int BUTTON_PRIMARY = 17;
    public static final int BUTTON_SECONDARY = 16;

    private final FragmentActivity activity;
    private final Builder builder;

    /**
     * Only Builder.build() calls this. The builder is kept by reference, so its fields are read in
     * onCreate and not at build time.
     */
    private WeatherLocationDialog(@NonNull FragmentActivity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sw_dialog_location);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvContent = findViewById(R.id.tv_dialog_content);
        TextView btnPrimary = findViewById(R.id.btn_dialog_primary);
        TextView btnSecondary = findViewById(R.id.btn_dialog_secondary);
        // Any type other than TYPE_IP_LOCATION or TYPE_GPS, the default included, falls through to
        // the permission layout in the last branch.
        if (builder.type == TYPE_IP_LOCATION) {
            tvTitle.setText(R.string.sw_location_info);
            Location location = builder.location;
            // City and district are joined with two spaces, so a city of 深圳市 and a district of 南山区
            // give "深圳市  南山区". A null location leaves the place empty.
            String place = location == null ? "" : TextUtils.join("  ", new String[]{location.getCity(), location.getDistrict()});
            tvContent.setText(activity.getString(R.string.sw_your_current_location, place));
            btnPrimary.setText(R.string.sw_confirm);
            btnSecondary.setText(R.string.sw_hand_set);
        } else if (builder.type == TYPE_GPS) {
            tvTitle.setText(R.string.sw_gps_is_not_open);
            tvContent.setText(R.string.sw_request_location);
            btnPrimary.setText(R.string.sw_go_open);
            btnSecondary.setText(R.string.sw_hand_set);
        } else {
            tvTitle.setText(R.string.sw_open_location_permission);
            // The permission flag picks both the message and the secondary label: true gives the
            // plain location request with a "not now" button, and false gives the
            // auto-location-failed text with a "set by hand" button.
            tvContent.setText(builder.permission ? R.string.sw_request_location : R.string.sw_auto_location_failed);
            btnPrimary.setText(R.string.sw_open_permission);
            btnSecondary.setText(builder.permission ? R.string.sw_not_open_now : R.string.sw_hand_set);
        }
        btnPrimary.setOnClickListener(v -> click(BUTTON_PRIMARY));
        btnSecondary.setOnClickListener(v -> click(BUTTON_SECONDARY));
    }

    /**
     * Without a listener a click only dismisses the dialog. With one, the dialog stays open until
     * the listener dismisses it.
     */
    private void click(int which) {
        if (builder.listener != null) {
            builder.listener.onClick(this, which);
        } else {
            dismiss();
        }
    }

    public static class Builder {
        private final FragmentActivity activity;
        private Location location;
        /**
         * When setType is never called, the dialog shows the permission layout.
         */
        private int type = TYPE_PERMISSION;
        private boolean permission;
        private DialogInterface.OnClickListener listener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setLocation(@Nullable Location location) {
            this.location = location;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        // True: asked on its own; false: asked because locating failed, so the secondary button
        // offers to set the city by hand.
        public Builder setPermission(boolean permission) {
            this.permission = permission;
            return this;
        }

        public Builder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this builder, so setter calls made before
         * that dialog is shown still change what it displays.
         */
        public WeatherLocationDialog build() {
            return new WeatherLocationDialog(activity, this);
        }
    }
}
