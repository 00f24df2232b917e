package app.content;

import app.dispatch.TargetAdapter;

/** A content info, through the wrapper that reads its parts. */
public class ContentInfoCompat {
    public final TargetAdapter compat;

    public ContentInfoCompat(TargetAdapter compat) {
        this.compat = compat;
    }
}
