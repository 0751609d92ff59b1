/*
 * Checks the asset payload classes against Gson binding, their toString text and a Parcel round
 * trip. TYPES drives two tests: one wraps every payload in a single AdObject and reads each back
 * by position, and the other binds each payload directly and compares its text. The Robolectric
 * runner supplies a working Parcel for the parcel helper, which imagesCrossAParcelInOrder runs on
 * a filled Images and on an empty one.
 */
package com.fenreria.sdk.core.bean.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAssetTest {

    private static final Gson GSON = new Gson();

    /**
     * Shared by the TYPES table and the parcel test, so both read the same single 300 by 250
     * image.
     */
    private static final String IMAGES = "{\"images\":[{\"url\":\"https://a.test/i.png\",\"w\":300,\"h\":250}]}";

    // Each asset type with one payload and the text it shows.
    private static final Object[][] TYPES = {
            {AdAsset.Video.class, "{\"duration\":15,\"autoplay\":true,\"cover\":\"c\",\"url\":\"v\",\"w\":640,\"h\":360}",
                    "AdAsset.Video(duration=15, autoplay=true, cover=c, url=v, w=640, h=360)"},
            {AdAsset.Vast.class, "{\"duration\":30,\"always_autoplay\":true,\"cover\":\"c\",\"w\":1,\"h\":2,\"vasttag\":\"t\"}",
                    "AdAsset.Vast(duration=30, autoplay=false, alwaysAutoplay=true, cover=c, w=1, h=2, vasttag=t)"},
            {AdAsset.Image.class, "{\"url\":\"u\",\"w\":300,\"h\":250}", "AdAsset.Image(url=u, w=300, h=250)"},
            {AdAsset.Images.class, IMAGES, "AdAsset.Images(images=[AdAsset.Image(url=https://a.test/i.png, w=300, h=250)])"},
            {AdAsset.Gif.class, "{\"autoplay\":true,\"cover\":\"c\",\"url\":\"g\",\"w\":3,\"h\":4}",
                    "AdAsset.Gif(autoplay=true, cover=c, url=g, w=3, h=4)"},
            {AdAsset.Icon.class, "{\"image\":\"i\"}", "AdAsset.Icon(image=i)"},
            {AdAsset.Text.class, "{\"text\":\"t\",\"color\":\"#fff\"}", "AdAsset.Text(text=t, color=#fff)"},
            {AdAsset.Button.class, "{\"text\":\"Go\",\"color\":\"#000\",\"stroke\":\"#111\"}",
                    "AdAsset.Button(text=Go, color=#000, stroke=#111)"},
            {AdAsset.Tag.class, "{\"text\":\"Ad\",\"color\":\"#222\"}", "AdAsset.Tag(text=Ad, color=#222)"},
            {AdAsset.Sponsor.class, "{\"text\":\"By\",\"color\":\"#333\"}", "AdAsset.Sponsor(text=By, color=#333)"},
            {AdAsset.AdChoices.class, "{\"text\":\"i\",\"color\":\"#444\",\"url\":\"u\",\"img\":\"m\"}",
                    "AdAsset.AdChoices(text=i, color=#444, url=u, img=m)"},
            {AdAsset.TimeCount.class, "{\"interval\":5}", "AdAsset.TimeCount(interval=5)"},
    };

    /**
     * The steps run write, rewind, read, recycle. setDataPosition(0) must come before
     * createFromParcel because writing leaves the position at the end of the data, and reading
     * from there would not see the written fields. Recycle comes last because the copy is already
     * built.
     */
    private static AdAsset.Images parcel(AdAsset.Images images) {
        Parcel parcel = Parcel.obtain();
        images.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdAsset.Images back = AdAsset.Images.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void readsPayloadsAsTheirTypes() {
        StringBuilder assets = new StringBuilder();
        for (int i = 0; i < TYPES.length; i++) {
            // The row index becomes the asset id, so the JSON reads
            // {"assets":[{"id":0,"data":{Video}},{"id":1,"data":{Vast}},…]}, with a comma before
            // every entry but the first.
            assets.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"data\":").append(TYPES[i][1]).append('}');
        }
        // Each asset keeps its data as an unparsed JSON element, and the typed reads below pick
        // the class by array position, matching the row order of TYPES.
        AdAsset[] bound = GSON.fromJson("{\"assets\":[" + assets + "]}", AdObject.class).getAssets();
        AdAsset.Video video = GSON.fromJson(bound[0].getData(), AdAsset.Video.class);
        assertEquals(15, video.getDuration());
        assertTrue(video.isAutoplay());
        AdAsset.Vast vast = GSON.fromJson(bound[1].getData(), AdAsset.Vast.class);
        assertTrue(vast.isAlwaysAutoplay());
        // The payload sets only always_autoplay, so autoplay keeps its false default while
        // alwaysAutoplay is filled from the snake-case key.
        assertFalse(vast.isAutoplay());
        AdAsset.Image image = GSON.fromJson(bound[2].getData(), AdAsset.Image.class);
        assertEquals(300, image.getW());
        assertEquals(250, image.getH());
        assertEquals(250, GSON.fromJson(bound[3].getData(), AdAsset.Images.class).getImages()[0].getH());
        assertEquals("g", GSON.fromJson(bound[4].getData(), AdAsset.Gif.class).getUrl());
        assertEquals("i", GSON.fromJson(bound[5].getData(), AdAsset.Icon.class).getImage());
        assertEquals("#fff", GSON.fromJson(bound[6].getData(), AdAsset.Text.class).getColor());
        assertEquals("#111", GSON.fromJson(bound[7].getData(), AdAsset.Button.class).getStroke());
        assertEquals("Ad", GSON.fromJson(bound[8].getData(), AdAsset.Tag.class).getText());
        assertEquals("By", GSON.fromJson(bound[9].getData(), AdAsset.Sponsor.class).getText());
        assertEquals("m", GSON.fromJson(bound[10].getData(), AdAsset.AdChoices.class).getImg());
        assertEquals(5, GSON.fromJson(bound[11].getData(), AdAsset.TimeCount.class).getInterval());
    }

    @Test
    public void eachTypeShowsItsOwnFields() {
        for (Object[] type : TYPES) {
            // The expected text follows Class.Nested(field=value, ...). For example, the Vast row
            // shows autoplay=false even though its JSON has no autoplay key.
            assertEquals(type[2], GSON.fromJson((String) type[1], (Class<?>) type[0]).toString());
        }
    }

    @Test
    public void imagesCrossAParcelInOrder() {
        AdAsset.Image image = parcel(GSON.fromJson(IMAGES, AdAsset.Images.class)).getImages()[0];
        assertEquals("https://a.test/i.png", image.getUrl());
        assertEquals(300, image.getW());
        assertEquals(250, image.getH());
        // An Images bound from {} has a null array, and the round trip keeps it null rather than
        // turning it into an empty array.
        assertNull(parcel(GSON.fromJson("{}", AdAsset.Images.class)).getImages());
    }
}
