package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An image or a folder of the gallery, built from the url/path/name maps of a MediaStore scan.
 */
public class GalleryItem implements Serializable {
    public String url;
    public String folderPath;
    public String name;
    public boolean selected;

    /**
     * Each map needs String values under "url", "path" and "name", or the cast throws. "path" goes
     * into folderPath, and missing keys leave fields null. An empty list gives an empty result.
     */
    public static ArrayList fromMaps(List maps) {
        ArrayList items = new ArrayList();
        for (Object object : maps) {
            Map map = (Map) object;
            GalleryItem item = new GalleryItem();
            item.url = (String) map.get("url");
            item.folderPath = (String) map.get("path");
            item.name = (String) map.get("name");
            items.add(item);
        }
        return items;
    }
}
