// Stand-in for ExoPlayer 2.8.4's Util, under the minified name the app calls (time text only).
package d.e.b.b.o0;

import java.util.Formatter;

public final class t {
    // getStringForTime: "m:ss" or "h:mm:ss"; TIME_UNSET reads as 0
    public static String v(StringBuilder builder, Formatter formatter, long ms) {
        if (ms == d.e.b.b.b_2.a) ms = 0;
        long s = (Math.abs(ms) + 500) / 1000;
        String sign = ms < 0 ? "-" : "";
        builder.setLength(0);
        // Under an hour the minutes get no leading zero here ("5:07"), while ExoPlayer pads them
        // ("05:07").
        return (s >= 3600 ? formatter.format("%s%d:%02d:%02d", sign, s / 3600, s / 60 % 60, s % 60)
                : formatter.format("%s%d:%02d", sign, s / 60, s % 60)).toString();
    }
}
