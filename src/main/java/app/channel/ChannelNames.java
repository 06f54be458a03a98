package app.channel;

// Display names of the notification channels.
public class ChannelNames {
    public static CharSequence location = "定位";
}
