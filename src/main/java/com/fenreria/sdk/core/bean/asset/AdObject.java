/*
 * Models an ad object made of Gson-mapped assets plus a click-through link, and gives the object
 * and its link Parcelable support. AdObject, AdLink and AdCheckInstall each pair a Parcel
 * constructor with a writeToParcel, and each pair must write and read fields in the same order.
 * Nested Parcelables are written with writeParcelable and read back with readParcelable using
 * their own class loader. AdLink also defines int constants for its landing and open types.
 */
package com.fenreria.sdk.core.bean.asset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * The empty constructor serves Gson and manual building. The Parcel constructor restores only
 * link, so a parceled AdObject comes back with assets null.
 */
public class AdObject implements Parcelable {

    public AdObject() {
    }

    public AdObject(Parcel in) {
        // Passing AdLink's class loader lets the Parcel find AdLink.CREATOR; a link written as
        // null reads back as null.
        this.link = in.readParcelable(AdLink.class.getClassLoader());
    }

    public AdAsset[] getAssets() {
        return assets;
    }

    public AdLink getLink() {
        return link;
    }

    public boolean isStructAvalid() {
        return true;
    }

    public void setAssets(AdAsset[] assets) {
        this.assets = assets;
    }

    public void setLink(AdLink link) {
        this.link = link;
    }

    @Override
    public String toString() {
        // deepToString prints each AdAsset through its own toString, or prints null when assets is
        // null.
        return "AdObject(" +
                "assets=" + Arrays.deepToString(getAssets()) +
                ", link=" + getLink() +
                ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only the link is parceled; assets are not carried over.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.link, flags);
    }

    @SerializedName(value = "assets")
    private AdAsset[] assets;

    @SerializedName(value = "link")
    private AdLink link;

    public static final Creator<AdObject> CREATOR = new Creator<AdObject>() {
        @Override
        public AdObject createFromParcel(Parcel in) {
            return new AdObject(in);
        }

        @Override
        public AdObject[] newArray(int size) {
            return new AdObject[size];
        }
    };

    /**
     * Missing keys leave url and marketUrl null, landingType and openType 0, and trusted false.
     * Because Gson builds AdLink through its no-arg constructor, analytic keeps the true set by
     * its initializer.
     */
    public static class AdLink implements Parcelable {

        /**
         * With SOURCE retention and an empty body, this annotation is only a compile-time marker
         * on landingType and adds no run-time range check.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface LandingType {
        }

        /**
         * Landing types start at 1, so a landingtype missing from the JSON gives 0, which matches
         * none of these constants.
         */
        public static final int LANDING_TYPE_H5 = 1;
        public static final int LANDING_TYPE_APP_TIME = 2;
        public static final int LANDING_TYPE_DOWNLOAD = 3;

        /**
         * Open types start at 0, so an absent open_type reads as 0 and equals
         * OPEN_TYPE_CHORME_TABS.
         */
        public static final int OPEN_TYPE_CHORME_TABS = 0;
        public static final int OPEN_TYPE_WEBVIEW = 1;
        public static final int OPEN_TYPE_APP_MARKET = 2;

        public AdLink() {
        }

        /**
         * Must read url, landingType, trusted, checkInstall, analytic, marketUrl and openType in
         * exactly writeToParcel's order. Booleans travel as one byte, written as 1 or 0, and any
         * nonzero byte reads as true.
         */
        public AdLink(Parcel in) {
            this.url = in.readString();
            this.landingType = in.readInt();
            this.trusted = in.readByte() != 0;
            this.checkInstall = in.readParcelable(AdCheckInstall.class.getClassLoader());
            this.analytic = in.readByte() != 0;
            this.marketUrl = in.readString();
            this.openType = in.readInt();
        }

        public int getLandingType() {
            return landingType;
        }

        public String getUrl() {
            return url;
        }

        public boolean isTrusted() {
            return trusted;
        }

        public boolean isAnalytic() {
            return analytic;
        }

        public AdCheckInstall getCheckInstall() {
            return checkInstall;
        }

        public String getMarketUrl() {
            return marketUrl;
        }

        public int getOpenType() {
            return openType;
        }

        @Override
        public String toString() {
            return "AdObject.AdLink(" +
                    "url=" + getUrl() +
                    ", marketUrl=" + getMarketUrl() +
                    ", landingType=" + getLandingType() +
                    ", openType=" + getOpenType() +
                    ", trusted=" + isTrusted() +
                    ", analytic=" + isAnalytic() +
                    ", checkInstall=" + getCheckInstall() +
                    ')';
        }

        public static final Creator<AdLink> CREATOR = new Creator<AdLink>() {
            @Override
            public AdLink createFromParcel(Parcel in) {
                return new AdLink(in);
            }

            @Override
            public AdLink[] newArray(int size) {
                return new AdLink[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.url);
            out.writeInt(this.landingType);
            out.writeByte((byte) (this.trusted ? 1 : 0));
            // writeParcelable records the class name so that the constructor's readParcelable can
            // locate AdCheckInstall.CREATOR; a null checkInstall is allowed.
            out.writeParcelable(this.checkInstall, flags);
            out.writeByte((byte) (this.analytic ? 1 : 0));
            out.writeString(this.marketUrl);
            out.writeInt(this.openType);
        }

        /**
         * Declares only the Parcel constructor. Its fields use the JSON keys package_name, timeout
         * and freq, and the numbers are kept as given, with no unit or range applied here.
         */
        public static class AdCheckInstall implements Parcelable {

            public AdCheckInstall(Parcel in) {
                // The order packageName, timeout, freq must stay matched with writeToParcel below.
                this.packageName = in.readString();
                this.timeout = in.readInt();
                this.freq = in.readInt();
            }

            public String getPackageName() {
                return packageName;
            }

            public int getFreq() {
                return freq;
            }

            public int getTimeout() {
                return timeout;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setFreq(int freq) {
                this.freq = freq;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            @Override
            public String toString() {
                return "AdObject.AdLink.AdCheckInstall(" +
                        "packageName=" + getPackageName() +
                        ", timeout=" + getTimeout() +
                        ", freq=" + getFreq() +
                        ')';
            }

            public static final Parcelable.Creator<AdCheckInstall> CREATOR = new Parcelable.Creator<AdCheckInstall>() {
                @Override
                public AdCheckInstall createFromParcel(Parcel in) {
                    return new AdCheckInstall(in);
                }

                @Override
                public AdCheckInstall[] newArray(int size) {
                    return new AdCheckInstall[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                out.writeString(this.packageName);
                out.writeInt(this.timeout);
                out.writeInt(this.freq);
            }

            @SerializedName(value = "package_name")
            private String packageName;

            @SerializedName(value = "timeout")
            private int timeout;

            @SerializedName(value = "freq")
            private int freq;
        }

        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "market_url")
        private String marketUrl;

        @SerializedName(value = "landingtype")
        private @LandingType
        int landingType;

        @SerializedName(value = "open_type")
        private int openType;

        @SerializedName(value = "trusted")
        private boolean trusted;

        /**
         * Starts as true; the Parcel constructor overwrites it with the parceled byte.
         */
        @SerializedName(value = "analytic")
        private boolean analytic = true;

        @SerializedName(value = "check_install")
        private AdCheckInstall checkInstall;

    }

}
