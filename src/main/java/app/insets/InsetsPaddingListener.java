/*
 * Implements two callbacks that share nothing but the instance. apply turns a database query into
 * a list of built entries, and onApplyWindowInsets writes window insets into a view's padding. The
 * mode, chosen once at construction, decides which sides change. Many modes share one of four
 * padding layouts, each case repeating the same call.
 */
package app.insets;

import D1.g_2;

import G1.a_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import w1.j;
import w1.k_2;

/**
 * Shared callback: {@link #apply} loads the transport contexts that still have events,
 * {@link #onApplyWindowInsets} pads a view by the system bar and cutout insets, chosen by mode.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener, g_2 {
    /**
     * Selects the padding layout in onApplyWindowInsets; apply never reads it.
     */
    public final int mode;

    /**
     * One instance serves one padding layout, and because the field is final its mode cannot
     * change afterward.
     */
    public InsetsPaddingListener(int mode) {
        this.mode = mode;
    }

    /**
     * Expects an open SQLiteDatabase, and any other argument throws ClassCastException. Returns
     * one built entry per transport context that has at least one row in events. The join drops
     * contexts without events, so an empty events table yields an empty list.
     */
    @Override
    public final Object apply(Object obj) {
        // The join repeats a context once per event, and DISTINCT collapses those rows. Selecting
        // _id keeps two contexts with equal backend, priority and extras as separate entries. The
        // getters below read columns by position, so reordering this SELECT requires changing
        // them.
        Cursor cursor = ((SQLiteDatabase)obj).rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            new String[0]
        );

        // The query has no placeholders, so it passes an empty argument array. The try starts
        // right after the query, so the cursor is closed on every exit from the loop.
        try {
            // Rows are added in cursor order, and SQL gives no order here without ORDER BY, so
            // callers must not rely on the list's order.
            ArrayList list = new ArrayList();

            // On an empty result the first moveToNext returns false, and the empty list is
            // returned.
            while(cursor.moveToNext()) {
                // Each row gets a fresh builder, so no value from one row carries into the next.
                j builder = k_2.a();
                // Column 0 is selected but not read here; this line reads backend_name.
                builder.d(cursor.getString(1));
                // Column 2 is priority, read as an int and passed through a_2.b before it is
                // stored.
                builder.x = a_2.b(cursor.getInt(2));
                // Column 3 is extras, kept in the table as text that is decoded from Base64 below.
                String extras = cursor.getString(3);
                // A NULL extras column stays null instead of being decoded. Flag 0 is
                // Base64.DEFAULT. Text that is not Base64 makes decode throw
                // IllegalArgumentException.
                byte[] decodedExtras = extras == null ? null : Base64.decode(extras, 0);
                // Null extras stay null on the builder rather than becoming an empty array.
                builder.w = decodedExtras;
                // Each row becomes one finished entry. A build that throws stops the loop, and the
                // exception leaves through the finally block.
                list.add(builder.c());
            }

            return list;
        } finally {
            // Runs on success and on any exception, including a bad Base64 extras value, which
            // then propagates and discards the entries built so far.
            cursor.close();
        }
    }

    /**
     * Each mode picks which padding sides take the combined inset values, and the other sides keep
     * the view's current padding. Padding is set rather than added, so repeated inset dispatches
     * do not accumulate. The insets are returned unconsumed, so child views still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 135 = system bars plus display cutout
        switch (this.mode) {
            // Also covers every unlisted mode, including 6. Left, right and bottom come from the
            // insets and top is kept.
            default: {
                // Placing default first does not change matching, because Java checks every case
                // label before falling back to it. Example: insets of left 0, top 80, right 0 and
                // bottom 48 on a view padded 16 on every side give padding (0, 16, 0, 48). The top
                // inset is ignored, and the view's own side padding of 16 is replaced, not kept.
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }
            // Right and bottom come from the insets, and left and top are kept. Modes 0, 4, 7, 11,
            // 16, 18, 20 and 22 do the same.
            case 2: {
                // With the same numbers (right inset 0, bottom 48, padding 16) this gives (16, 16,
                // 0, 48), so the left padding survives.
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }
            // Same layout as default, as are modes 1, 3, 5, 12, 17 and 21.
            case 19: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }
            case 20: {
                // This body matches mode 2's, so a change to one layout must be made in every case
                // that shares it.
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 22: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 21: {
                // A 90-pixel display cutout on the left side gives left padding 90 here, since the
                // cutout is part of the combined insets.
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 18: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 17: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 16: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 0: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 1: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 3: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 4: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 5: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            case 7: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }

            // Left and right come from the insets, and top and bottom are kept, as in modes 10 and
            // 14.
            case 8: {
                Insets in = insets.a.f(135);
                // Example: padding 16 on every side with left and right insets 0 and a bottom
                // inset of 48 gives (0, 16, 0, 16), so this view gets no bottom room for the bar.
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        view.getPaddingBottom()
                );
                return insets;
            }

            // Only the right side comes from the insets, as in mode 13.
            case 9: {
                Insets in = insets.a.f(135);
                // Left keeps its current padding, so only a right-side bar or cutout moves the
                // content.
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        view.getPaddingBottom()
                );
                return insets;
            }

            case 10: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        view.getPaddingBottom()
                );
                return insets;
            }

            case 11: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }
            case 12: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        in.d
                );
                return insets;
            }
            // Mode 13 differs from mode 8 only in keeping the left padding, so a left cutout inset
            // is not applied in this mode.
            case 13: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        in.c,
                        view.getPaddingBottom()
                );
                return insets;
            }
            case 14: {
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        view.getPaddingTop(),
                        in.c,
                        view.getPaddingBottom()
                );
                return insets;
            }
            // The only mode that applies the top inset; bottom padding is kept.
            case 15: {
                // Example: a top inset of 80, left and right insets of 0 and padding 16 give (0,
                // 80, 0, 16).
                Insets in = insets.a.f(135);
                view.setPadding(
                        in.a,
                        in.b,
                        in.c,
                        view.getPaddingBottom()
                );
                return insets;
            }

        }
    }
}
