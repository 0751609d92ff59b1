/*
 * Reads one ad with Gson, then parses each asset's data a second time with the same Gson into the
 * payload class picked from its id, printing both stages.
 */
import com.fenreria.sdk.core.bean.asset.AdAsset;
import com.fenreria.sdk.core.bean.asset.AdObject;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Binds the ad JSON file named on the command line, prints it, then reads each asset's payload as
 * the type that its id stands for in the sample: 1 a Text, 2 an Images, 3 a Vast, 4 a Button.
 */
public class BindAd {

    public static void main(String[] args) throws Exception {
        Gson gson = new Gson();
        AdObject ad = gson.fromJson(Files.readString(Path.of(args[0])), AdObject.class);
        System.out.println(ad);
        for (AdAsset asset : ad.getAssets()) {
            Class<?> type = switch (asset.getId()) {
                case 1 -> AdAsset.Text.class;
                case 2 -> AdAsset.Images.class;
                case 3 -> AdAsset.Vast.class;
                // Every id besides 1, 2 and 3 lands here, so an id of 7, or 0, is read as a
                // Button.
                default -> AdAsset.Button.class;
            };
            System.out.println(gson.fromJson(asset.getData(), type));
        }
    }
}
