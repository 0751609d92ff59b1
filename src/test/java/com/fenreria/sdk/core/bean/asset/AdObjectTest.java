/*
 * Tests how AdObject and its nested AdLink and AdCheckInstall bind from JSON, fall back to
 * defaults, cross a Parcel, print, and serialize back. Most tests start from the AD fixture, and
 * the parcel helper writes, rewinds and reads through CREATOR, with the Robolectric runner
 * providing Parcel.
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
public class AdObjectTest {

    private static final Gson GSON = new Gson();

    /**
     * One asset with id 7 and a text payload, plus a link whose numeric codes 3 and 2 are matched
     * against named constants below.
     */
    private static final String AD = """
            {"assets":[{"id":7,"data":{"text":"Buy"}}],
             "link":{"url":"https://a.test/x","landingtype":3,"open_type":2,"trusted":true,
                     "analytic":false,"market_url":"market://com.a",
                     "check_install":{"package_name":"com.a","timeout":30,"freq":2}}}""";

    private static AdObject parcel(AdObject ad) {
        Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdObject back = AdObject.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void bindsAssetsAndLink() {
        AdObject ad = GSON.fromJson(AD, AdObject.class);
        assertEquals(7, ad.getAssets()[0].getId());
        // The data stays a JSON tree, and its toString gives back the compact payload text.
        assertEquals("{\"text\":\"Buy\"}", ad.getAssets()[0].getData().toString());
        AdObject.AdLink link = ad.getLink();
        assertEquals("https://a.test/x", link.getUrl());
        assertEquals(AdObject.AdLink.LANDING_TYPE_DOWNLOAD, link.getLandingType());
        assertEquals(AdObject.AdLink.OPEN_TYPE_APP_MARKET, link.getOpenType());
        assertTrue(link.isTrusted());
        assertFalse(link.isAnalytic());
        assertEquals("market://com.a", link.getMarketUrl());
        assertEquals("com.a", link.getCheckInstall().getPackageName());
        assertEquals(30, link.getCheckInstall().getTimeout());
        assertEquals(2, link.getCheckInstall().getFreq());
        assertTrue(ad.isStructAvalid());
    }

    @Test
    public void absentKeysKeepDefaults() {
        AdObject ad = GSON.fromJson("{\"assets\":[{}],\"link\":{}}", AdObject.class);
        assertEquals(0, ad.getAssets()[0].getId());
        assertNull(ad.getAssets()[0].getData());
        AdObject.AdLink link = ad.getLink();
        // With an empty link object, analytic reads true and openType equals
        // OPEN_TYPE_CHORME_TABS, so these fields start non-zero while landingType starts at 0.
        assertTrue(link.isAnalytic());
        assertFalse(link.isTrusted());
        assertEquals(0, link.getLandingType());
        assertEquals(AdObject.AdLink.OPEN_TYPE_CHORME_TABS, link.getOpenType());
        assertNull(link.getCheckInstall());
        // Even an ad with no assets and no link counts as valid by isStructAvalid.
        assertTrue(GSON.fromJson("{}", AdObject.class).isStructAvalid());
    }

    @Test
    public void parcelCarriesTheLinkAlone() {
        AdObject ad = GSON.fromJson(AD, AdObject.class);
        AdObject back = parcel(ad);
        // The round trip drops the assets, which come back null, while the link survives with the
        // same text, and a null link stays null.
        assertNull(back.getAssets());
        assertEquals(ad.getLink().toString(), back.getLink().toString());
        assertFalse(back.getLink().isAnalytic());
        assertNull(parcel(new AdObject()).getLink());
    }

    @Test
    public void toStringShowsAssetsAndLink() {
        assertEquals("AdObject(assets=[AdAsset(id=7, data={\"text\":\"Buy\"})], link=AdObject.AdLink("
                        + "url=https://a.test/x, marketUrl=market://com.a, landingType=3, "
                        + "openType=2, trusted=true, analytic=false, checkInstall="
                        + "AdObject.AdLink.AdCheckInstall(packageName=com.a, timeout=30, freq=2)))",
                GSON.fromJson(AD, AdObject.class).toString());
    }

    @Test
    public void settersWriteBackUnderTheBoundKeys() {
        AdObject ad = GSON.fromJson(AD, AdObject.class);
        ad.getLink().getCheckInstall().setPackageName("com.b");
        ad.getLink().getCheckInstall().setTimeout(5);
        ad.getLink().getCheckInstall().setFreq(1);
        ad.setAssets(null);
        // Assets were set to null, and Gson leaves null fields out by default, so the output holds
        // only the link, with every key under its bound snake-case name.
        String json = GSON.toJson(ad);
        assertEquals("{\"link\":{\"url\":\"https://a.test/x\",\"market_url\":\"market://com.a\","
                + "\"landingtype\":3,\"open_type\":2,\"trusted\":true,\"analytic\":false,"
                + "\"check_install\":{\"package_name\":\"com.b\",\"timeout\":5,\"freq\":1}}}", json);
        // Reading the output back yields the same text, so each setter's value survives under the
        // key it was bound from.
        assertEquals(ad.toString(), GSON.fromJson(json, AdObject.class).toString());
    }
}
