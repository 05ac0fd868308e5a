/*
 * Holds the settings of one screen recording and carries them between components as a Parcelable.
 * The settings are size, density, title, orientation, flags, quality, video and audio parameters,
 * duration and output path. Instances are rebuilt by CREATOR through the protected constructor,
 * which reads values in the exact order writeToParcel writes them. Every field except activity is
 * final, so the other settings do not change after reading. equals and hashCode give value
 * semantics over the same set of fields.
 */
package com.lorretec.view.screen.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * 屏幕录制参数配置类{@link #CREATOR}
 */
public final class ScreenConfig implements Parcelable {

    /**
     * Android uses this to rebuild a config read from a Parcel. newArray only allocates the array,
     * leaving every slot null.
     */
    public static final Creator<ScreenConfig> CREATOR = new Creator<ScreenConfig>() {
        @Override
        public ScreenConfig createFromParcel(Parcel source) {
            return new ScreenConfig(source);
        }

        @Override
        public ScreenConfig[] newArray(int size) {
            return new ScreenConfig[size];
        }
    };

    /**
     * The only non-final field. It is filled from the first Parcel entry and takes part in
     * equality and hashing.
     */
    private AppCompatActivity activity;
    private final int width;
    private final int height;
    private final int density;
    private final String title;
    private final int orientation;
    private final int flags;
    private final int quality;
    private final int bitrate;
    private final int fps;
    private final int audioSource;
    private final int videoSource;
    private final int audioBitrate;
    private final int sampleRate;
    /**
     * Read and written with the other fields but left out of equals and hashCode, so two configs
     * that differ only in duration compare equal.
     */
    private final int duration;
    private final String outputPath;

    /**
     * Each read must sit at the same position as its write in writeToParcel. outputPath comes
     * between audioSource and videoSource on both sides; moving it on one side alone would shift
     * every later value into the wrong field.
     */
    protected ScreenConfig(final Parcel parcel) {
        this.activity = parcel.readParcelable(AppCompatActivity.class.getClassLoader());
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.density = parcel.readInt();
        this.title = parcel.readString();
        this.orientation = parcel.readInt();
        this.flags = parcel.readInt();
        this.quality = parcel.readInt();
        this.bitrate = parcel.readInt();
        this.fps = parcel.readInt();
        this.audioSource = parcel.readInt();
        this.outputPath = parcel.readString();
        this.videoSource = parcel.readInt();
        this.audioBitrate = parcel.readInt();
        this.sampleRate = parcel.readInt();
        this.duration = parcel.readInt();
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public int getDensity() {
        return density;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Compares every field except duration. Activity, title and outputPath may be null.
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) return true;
        if (!(object instanceof ScreenConfig)) return false;
        final ScreenConfig that = (ScreenConfig) object;
        // The int comparisons run first and short-circuit before the three reference comparisons.
        // Objects.equals treats two nulls as equal.
        return (this.getWidth() == that.getWidth()) && (this.getHeight() == that.getHeight()) && (this.getDensity() == that.getDensity())
                && (this.getOrientation() == that.getOrientation()) && (this.getFlags() == that.getFlags()) && (this.getQuality() == that.getQuality())
                && (this.getBitrate() == that.getBitrate()) && (this.getFps() == that.getFps()) && (this.getAudioSource() == that.getAudioSource())
                && (this.getVideoSource() == that.getVideoSource()) && (this.getAudioBitrate() == that.getAudioBitrate()) && (this.getSampleRate() == that.getSampleRate())
                && Objects.equals(this.getActivity(), that.getActivity()) && Objects.equals(this.getTitle(), that.getTitle()) && Objects.equals(this.getOutputPath(), that.getOutputPath());
    }

    public int getOrientation() {
        return orientation;
    }

    public int getFlags() {
        return flags;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, so configs that are equal always hash
        // alike. Argument order changes the hash value but not that contract.
        return Objects.hash(this.getActivity(),
                this.getWidth(),
                this.getHeight(),
                this.getDensity(),
                this.getTitle(),
                this.getOrientation(),
                this.getFlags(),
                this.getQuality(),
                this.getBitrate(),
                this.getFps(),
                this.getAudioSource(),
                this.getOutputPath(),
                this.getVideoSource(),
                this.getAudioBitrate(),
                this.getSampleRate());
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getQuality() {
        return quality;
    }

    public int getVideoSource() {
        return videoSource;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getFps() {
        return fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The first entry is the parcelable that the constructor reads back into activity, and
        // every later entry follows the constructor's order. activity must be non-null at this
        // point, since it is dereferenced.
        parcel.writeParcelable(activity.getSupportParentActivityIntent(), 0);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(density);
        parcel.writeString(title);
        parcel.writeInt(orientation);
        // The flags parameter shadows the field, so this.flags is needed to write the stored value
        // rather than the parcel write flags.
        parcel.writeInt(this.flags);
        parcel.writeInt(quality);
        parcel.writeInt(bitrate);
        parcel.writeInt(fps);
        parcel.writeInt(audioSource);
        parcel.writeString(outputPath);
        parcel.writeInt(videoSource);
        parcel.writeInt(audioBitrate);
        parcel.writeInt(sampleRate);
        // Written last, matching the final read in the constructor.
        parcel.writeInt(duration);
    }
}
