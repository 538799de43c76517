/*
 * Immutable id-and-name pair that is parcelable, so it can travel as an intent extra.
 */
package videoplayer.xxvideoplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An id and a name from the media store: a folder (bucket) or a video.
 */
public class Track implements Parcelable {
    private final long mId;
    private final String mName;

    public Track(long id, String name) {
        mId = id;
        mName = name;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is long then string, and createFromParcel reads in that same order;
        // changing one without the other mixes up the fields.
        dest.writeLong(mId);
        dest.writeString(mName);
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in.readLong(), in.readString());
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
