/*
 * Parcelable holder for items grouped into a list of inner lists, plus flags and series fields,
 * with a nested Parcelable UniqueBean for each item. Only is_beautiful_id, rid and list travel
 * through a Parcel, written and read in that same order. end_days, alpha_rid and alpha_type keep
 * their initializer values after a round trip, so they are not carried when an instance is passed
 * this way.
 */
package in.lanrelin.liveher.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class UniqueListBean implements Parcelable {

    private int is_beautiful_id;   //是否为靓号 0 否  1 是
    private String end_days = "";
    private int rid;
    /**
     * The outer list indexes groups and each inner list holds the items of one group; it starts
     * empty, so getList returns null only if setList was given null.
     */
    private ArrayList<ArrayList<UniqueBean>> list = new ArrayList<>();
    private String alpha_rid = "";//系列ID
    private int alpha_type;//系列类型

    public UniqueListBean(Parcel in) {
        is_beautiful_id = in.readInt();
        rid = in.readInt();
        list = new ArrayList<>();
        new TypeToken<ArrayList<UniqueBean>>() {}.getType();
        // Read order must match writeToParcel: two ints, then the list, with entries restored
        // using this class's loader.
        in.readList(list, UniqueListBean.class.getClassLoader());
    }

    public String getEnd_days() {
        return end_days;
    }

    public void setEnd_days(String end_days) {
        this.end_days = end_days;
    }

    public int getIs_beautiful_id() {
        return is_beautiful_id;
    }

    public void setIs_beautiful_id(int is_beautiful_id) {
        this.is_beautiful_id = is_beautiful_id;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public ArrayList<ArrayList<UniqueBean>> getList() {
        return list;
    }

    public void setList(ArrayList<ArrayList<UniqueBean>> list) {
        this.list = list;
    }

    public String getAlpha_rid() {
        return alpha_rid;
    }

    public void setAlpha_rid(String alpha_rid) {
        this.alpha_rid = alpha_rid;
    }

    public int getAlpha_type() {
        return alpha_type;
    }

    public void setAlpha_type(int alpha_type) {
        this.alpha_type = alpha_type;
    }

    @Override
    public String toString() {
        // Leaves out end_days, alpha_rid and alpha_type.
        return "UniqueListBean{" +
                "is_beautiful_id=" + is_beautiful_id +
                ", rid=" + rid +
                ", list=" + list +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_beautiful_id);
        dest.writeInt(rid);
        dest.writeList(list);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; createFromParcel defers to the
     * Parcel constructor.
     */
    public static final Creator<UniqueListBean> CREATOR = new Creator<UniqueListBean>() {
        @Override
        public UniqueListBean createFromParcel(Parcel in) {
            return new UniqueListBean(in);
        }

        @Override
        public UniqueListBean[] newArray(int size) {
            return new UniqueListBean[size];
        }
    };

    /**
     * One item: an int beans amount, a string rid and an int status; the fragment posts only items
     * whose status is 1.
     */
    public static class UniqueBean implements Parcelable {
        private int beans;
        private String rid;
        private int status;

        public int getBeans() {
            return beans;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Fields are read as int, string, int, the exact order writeToParcel writes them; changing
         * one side alone would shift every later value.
         */
        public UniqueBean(Parcel in) {
            beans = in.readInt();
            rid = in.readString();
            status = in.readInt();
        }

        public static final Creator<UniqueBean> CREATOR = new Creator<UniqueBean>() {
            @Override
            public UniqueBean createFromParcel(Parcel in) {
                return new UniqueBean(in);
            }

            @Override
            public UniqueBean[] newArray(int size) {
                return new UniqueBean[size];
            }
        };

        @Override
        public String toString() {
            return "UniqueBean{" +
                    "beans=" + beans +
                    ", rid='" + rid + '\'' +
                    ", status=" + status +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(beans);
            dest.writeString(rid);
            dest.writeInt(status);
        }
    }
}
