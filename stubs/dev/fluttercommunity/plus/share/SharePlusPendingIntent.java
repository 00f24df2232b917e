// Stand-in for the share plugin's chooser-result receiver: the last chosen target.
package dev.fluttercommunity.plus.share;

public final class SharePlusPendingIntent {
    public static String a = "";
}
