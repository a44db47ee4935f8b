/*
 * Picks the colour and badge icon for a unique id string by its character count and applies them
 * to TextViews. Lengths 1 to 5 each get their own colour and drawable; every other length,
 * including zero, gets the sixth. setRid sizes its icon explicitly and leaves the text bare.
 * setRoomRid uses a second icon set at its intrinsic size and adds a prefix when rid is not 1. The
 * shared instance is created lazily and holds no other state.
 */
package in.lanrelin.liveher.mall;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import in.lanrelin.liveher.CommonApplication;
import in.lanrelin.liveher.utils.ScreenUtils;

public class StoreResManager {
    private static StoreResManager manager;
    public static final String ID_PREFIX="ID:";

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each building one.
     */
    public static StoreResManager getInstance() {
        if (manager == null) {
            synchronized (StoreResManager.class) {
                if (manager == null) {
                    manager = new StoreResManager();
                }
            }
        }
        return manager;
    }

    /**
     * Chooses purely by length, so "12345" gives rid_5 and "1234567" gives rid_6; a null id throws
     * NullPointerException at length().
     */
    public int getUniqueIcon(String uniqueId){
        switch (uniqueId.length()) {
            case 1:
                return R_2.drawable.rid_1;
            case 2:
                return R_2.drawable.rid_2;
            case 3:
                return R_2.drawable.rid_3;
            case 4:
                return R_2.drawable.rid_4;
            case 5:
                return R_2.drawable.rid_5;
            default:
                return R_2.drawable.rid_6;
        }
    }

    /**
     * Only rid equal to 1 gets a coloured icon; any other value removes the start drawable but
     * leaves the text colour as it was.
     */
    public void setRid(TextView view, String uniqueId, int rid,int drawablePadding,int drawableSize) {
        if (view == null) {
            return;
        }
        view.setText(uniqueId);
        view.setGravity(Gravity.BOTTOM);
        // In this branch uniqueId must be non-null, because its length is read directly.
        if (rid == 1) {
            Drawable drawable;
            switch (uniqueId.length()) {
                case 1:
                    view.setTextColor(Color.parseColor("#FF1D24"));
                    drawable = CommonApplication.getInstance().getResources().getDrawable(R_2.drawable.rid_1);
                    break;
                case 2:
                    view.setTextColor(Color.parseColor("#8912C2"));
                    drawable = CommonApplication.getInstance().getResources().getDrawable(R_2.drawable.rid_2);
                    break;
                case 3:
                    view.setTextColor(Color.parseColor("#F8327F"));
                    drawable = CommonApplication.getInstance().getResources().getDrawable(R_2.drawable.rid_3);
                    break;
                case 4:
                    view.setTextColor(Color.parseColor("#1D1CFE"));
                    drawable = CommonApplication.getInstance().getResources().getDrawable(R_2.drawable.rid_4);
                    break;
                case 5:
                    view.setTextColor(Color.parseColor("#8F49EA"));
                    drawable = CommonApplication.getInstance().getResources().getDrawable(R_2.drawable.rid_5);
                    break;
                default:
                    view.setTextColor(Color.parseColor("#6868F8"));
                    drawable = CommonApplication.getInstance().getResources().getDrawable(R_2.drawable.rid_6);
                    break;
            }
            // The drawable is sized to a drawableSize-pixel square because
            // setCompoundDrawablesRelative uses the bounds already set on it.
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            view.setCompoundDrawablesRelative(drawable, null, null, null);
            // A negative padding means the default of 4 dp; zero or more is read as dp and
            // converted, so 6 becomes dp2px(6).
            if (drawablePadding < 0) {
                view.setCompoundDrawablePadding(ScreenUtils.dp2px(4.0F));
            } else {
                view.setCompoundDrawablePadding(ScreenUtils.dp2px((float) drawablePadding));
            }

        } else {
            view.setCompoundDrawablesRelative(null, null, null, null);
        }

    }


    /**
     * With rid 1 the id is shown bare; otherwise it gets the prefix, so "123" shows as "ID:123"
     * and a null id as "ID:null".
     */
    public void setRoomRid(TextView view, String uniqueId, int rid) {
        if (view == null) {
            return;
        }
        if (rid == 1) {
            view.setText(uniqueId);
        } else {
            view.setText(ID_PREFIX + uniqueId);
        }
        // Null and empty both count as length 0 and fall to the default case, so nothing here
        // dereferences a null id.
        int length = !TextUtils.isEmpty(uniqueId) ? uniqueId.length() : 0;
        if (rid == 1) {
            int drawableId;
            switch (length) {
                case 1:
                    view.setTextColor(Color.parseColor("#FF1D24"));
                    drawableId = R_2.drawable.unqiue_id_1;
                    break;
                case 2:
                    view.setTextColor(Color.parseColor("#8912C2"));
                    drawableId = R_2.drawable.unqiue_id_2;
                    break;
                case 3:
                    view.setTextColor(Color.parseColor("#F8327F"));
                    drawableId = R_2.drawable.unqiue_id_3;
                    break;
                case 4:
                    view.setTextColor(Color.parseColor("#1D1CFE"));
                    drawableId = R_2.drawable.unqiue_id_4;
                    break;
                case 5:
                    view.setTextColor(Color.parseColor("#8F49EA"));
                    drawableId = R_2.drawable.unqiue_id_5;
                    break;
                default:
                    view.setTextColor(Color.parseColor("#6868F8"));
                    drawableId = R_2.drawable.unqiue_id_6;
                    break;
            }
            // The intrinsic-bounds variant keeps the drawable's own size, unlike setRid, which
            // sets the size itself.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);

        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // Ids where rid is not 1 always get this semi-transparent white, which replaces any
            // colour set by an earlier call with rid 1.
            view.setTextColor(Color.parseColor("#bfffffff"));
        }

    }
}
