/*
 * Defines Gson-mapped value types for ad asset JSON. AdAsset pairs an integer id with a payload
 * kept as an untyped JsonElement tree, and each nested static class describes one JSON object
 * shape: labelled text with a color, a button, an icon, images, a GIF, a video, a VAST tag or a
 * countdown interval. Every field's JSON key is fixed by @SerializedName, so renaming a Java field
 * leaves the wire format unchanged but editing an annotation value changes it. Only Images and
 * Image implement Parcelable, and Images hands each of its elements to Image.CREATOR. Each
 * toString builds its text through the getters, not the fields.
 */
package com.fenreria.sdk.core.bean.asset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * When a key is absent from the JSON, id stays 0 and data stays null, so callers of getData must
 * handle null. Because data stays a JsonElement, its shape is not checked when an AdAsset is
 * parsed.
 */
public class AdAsset {

    @Override
    public String toString() {
        // Concatenation prints a null data as the text null and otherwise uses
        // JsonElement.toString, which renders JSON. For example, id 3 with an object holding text
        // Go prints AdAsset(id=3, data={"text":"Go"}).
        return "AdAsset(" +
                "id=" + getId() +
                ", data=" + getData() +
                ')';
    }

    /**
     * Returns the stored tree itself, not a copy, so changes made through the returned element
     * show up in this AdAsset.
     */
    public JsonElement getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    /**
     * Holds four strings that stay null when their keys are missing; the setters let code
     * overwrite them after parsing.
     */
    public static class AdChoices {

        @Override
        public String toString() {
            return "AdAsset.AdChoices(" +
                    "text=" + getText() +
                    ", color=" + getColor() +
                    ", url=" + getUrl() +
                    ", img=" + getImg() +
                    ')';
        }

        public String getColor() {
            return color;
        }

        public String getImg() {
            return img;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @SerializedName(value = "text")
        private String text;

        @SerializedName(value = "color")
        private String color;

        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "img")
        private String img;
    }

    /**
     * Uses the same text and color keys as Sponsor, Tag and Text and adds a stroke string. No
     * value is parsed or validated here, so a color is whatever text the JSON held.
     */
    public static class Button {

        @Override
        public String toString() {
            return "AdAsset.Button(" +
                    "text=" + getText() +
                    ", color=" + getColor() +
                    ", stroke=" + getStroke() +
                    ')';
        }

        public String getColor() {
            return color;
        }

        public String getStroke() {
            return stroke;
        }

        public String getText() {
            return text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setStroke(String stroke) {
            this.stroke = stroke;
        }

        public void setText(String text) {
            this.text = text;
        }

        @SerializedName(value = "text")
        private String text;

        @SerializedName(value = "color")
        private String color;

        @SerializedName(value = "stroke")
        private String stroke;
    }

    /**
     * No setters are declared, so only Gson's reflective field access fills these fields. A
     * missing w or h stays 0 and a missing autoplay stays false.
     */
    public static class Gif {

        @Override
        public String toString() {
            return "AdAsset.Gif(" +
                    "autoplay=" + isAutoplay() +
                    ", cover=" + getCover() +
                    ", url=" + getUrl() +
                    ", w=" + getW() +
                    ", h=" + getH() +
                    ')';
        }

        public String getCover() {
            return cover;
        }

        public int getH() {
            return h;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        public boolean isAutoplay() {
            return autoplay;
        }

        @SerializedName(value = "autoplay")
        private boolean autoplay;

        @SerializedName(value = "cover")
        private String cover;

        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "w")
        private int w;

        @SerializedName(value = "h")
        private int h;
    }

    /**
     * Reads its single string from the JSON key image, whereas Image uses url.
     */
    public static class Icon {

        @Override
        public String toString() {
            return "AdAsset.Icon(" +
                    "image=" + getImage() +
                    ')';
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @SerializedName(value = "image")
        private String image;
    }

    /**
     * The only declared constructor takes a Parcel, so other code builds an Images only through it
     * or through CREATOR. Its array is null when the JSON has no images key.
     */
    public static class Images implements Parcelable {

        @Override
        public String toString() {
            // Arrays.deepToString prints null for a null array and calls Image.toString on each
            // element, e.g. AdAsset.Images(images=[AdAsset.Image(url=a, w=10, h=20)]).
            return "AdAsset.Images(" +
                    "images=" + Arrays.deepToString(getImages()) +
                    ')';
        }

        /**
         * Returns the internal array, so writing into it changes this object.
         */
        public Image[] getImages() {
            return images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // writeTypedArray records the length and then writes each element through
            // Image.writeToParcel with the same flags. A null array is written as a marker that
            // createTypedArray reads back as null.
            out.writeTypedArray(images, flags);
        }

        public Images(Parcel in) {
            // Must mirror writeToParcel. Image.CREATOR rebuilds every element, so Image's own
            // write and read order defines the element layout.
            images = in.createTypedArray(Image.CREATOR);
        }

        public static final Creator<Images> CREATOR = new Creator<Images>() {
            @Override
            public Images createFromParcel(Parcel in) {
                return new Images(in);
            }

            @Override
            public Images[] newArray(int size) {
                return new Images[size];
            }
        };

        @SerializedName(value = "images")
        private Image[] images;
    }

    /**
     * Serves as both a Gson target and a Parcelable; like Images, it declares only a Parcel
     * constructor.
     */
    public static class Image implements Parcelable {

        @Override
        public String toString() {
            return "AdAsset.Image(" +
                    "url=" + getUrl() +
                    ", w=" + getW() +
                    ", h=" + getH() +
                    ')';
        }

        public int getH() {
            return h;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "w")
        private int w;

        @SerializedName(value = "h")
        private int h;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The write order url, w, h is a contract with the Image(Parcel) constructor. Changing
            // the order on one side only would assign values to the wrong fields.
            out.writeString(this.url);
            out.writeInt(this.w);
            out.writeInt(this.h);
        }

        public Image(Parcel in) {
            // Reads in the same order writeToParcel wrote. A null url round-trips as null, because
            // writeString and readString both carry null.
            this.url = in.readString();
            this.w = in.readInt();
            this.h = in.readInt();
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }

    /**
     * Sponsor, Tag and Text share the keys text and color but are separate types, so a value
     * mapped to one cannot be assigned to another.
     */
    public static class Sponsor {

        @Override
        public String toString() {
            return "AdAsset.Sponsor(" +
                    "text=" + getText() +
                    ", color=" + getColor() +
                    ')';
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }

        @SerializedName(value = "text")
        private String text;

        @SerializedName(value = "color")
        private String color;

    }

    public static class Tag {

        @Override
        public String toString() {
            return "AdAsset.Tag(" +
                    "text=" + getText() +
                    ", color=" + getColor() +
                    ')';
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }

        @SerializedName(value = "text")
        private String text;

        @SerializedName(value = "color")
        private String color;
    }

    public static class Text {

        @Override
        public String toString() {
            return "AdAsset.Text(" +
                    "text=" + getText() +
                    ", color=" + getColor() +
                    ')';
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }

        @SerializedName(value = "text")
        private String text;

        @SerializedName(value = "color")
        private String color;
    }

    /**
     * Carries only an interval, which stays 0 when its key is absent; this class fixes no unit for
     * it.
     */
    public static class TimeCount {

        @Override
        public String toString() {
            return "AdAsset.TimeCount(" +
                    "interval=" + getInterval() +
                    ')';
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        @SerializedName(value = "interval")
        private int interval;
    }

    /**
     * Unlike Gif, Video declares a setter for every field, and it adds a duration that defaults to
     * 0 when missing.
     */
    public static class Video {

        @Override
        public String toString() {
            return "AdAsset.Video(" +
                    "duration=" + getDuration() +
                    ", autoplay=" + isAutoplay() +
                    ", cover=" + getCover() +
                    ", url=" + getUrl() +
                    ", w=" + getW() +
                    ", h=" + getH() +
                    ')';
        }

        public String getCover() {
            return cover;
        }

        public int getDuration() {
            return duration;
        }

        public int getH() {
            return h;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        public boolean isAutoplay() {
            return autoplay;
        }

        public void setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setW(int w) {
            this.w = w;
        }

        @SerializedName(value = "duration")
        private int duration;

        @SerializedName(value = "autoplay")
        private boolean autoplay;

        @SerializedName(value = "cover")
        private String cover;

        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "w")
        private int w;

        @SerializedName(value = "h")
        private int h;
    }

    /**
     * Carries a vasttag string where Video has url. The JSON key always_autoplay binds to
     * alwaysAutoplay, separate from autoplay, and both flags default to false.
     */
    public static class Vast {

        @Override
        public String toString() {
            // The output order differs from the declaration order; this affects only the text
            // produced.
            return "AdAsset.Vast(" +
                    "duration=" + getDuration() +
                    ", autoplay=" + isAutoplay() +
                    ", alwaysAutoplay=" + isAlwaysAutoplay() +
                    ", cover=" + getCover() +
                    ", w=" + getW() +
                    ", h=" + getH() +
                    ", vasttag=" + getVasttag() +
                    ')';
        }

        public String getCover() {
            return cover;
        }

        public int getDuration() {
            return duration;
        }

        public int getH() {
            return h;
        }

        public String getVasttag() {
            return vasttag;
        }

        public int getW() {
            return w;
        }

        public boolean isAlwaysAutoplay() {
            return alwaysAutoplay;
        }

        public boolean isAutoplay() {
            return autoplay;
        }

        public void setAlwaysAutoplay(boolean alwaysAutoplay) {
            this.alwaysAutoplay = alwaysAutoplay;
        }

        public void setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setVasttag(String vasttag) {
            this.vasttag = vasttag;
        }

        public void setW(int w) {
            this.w = w;
        }

        @SerializedName(value = "autoplay")
        private boolean autoplay;

        @SerializedName(value = "always_autoplay")
        private boolean alwaysAutoplay;

        @SerializedName(value = "cover")
        private String cover;

        @SerializedName(value = "duration")
        private int duration;

        @SerializedName(value = "w")
        private int w;

        @SerializedName(value = "h")
        private int h;

        @SerializedName(value = "vasttag")
        private String vasttag;

    }

    /**
     * Typed as a raw JsonElement, so the data key accepts any JSON value: object, array or
     * primitive.
     */
    @SerializedName(value = "data")
    private JsonElement data;

    @SerializedName(value = "id")
    private int id;
}
