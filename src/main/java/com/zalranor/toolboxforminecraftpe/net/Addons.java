/*
 * Holds one add-on entry as Gson fills it from the addons response, with getters that return
 * fallback strings when fields are missing. getTitle and getText fall back to "Addons". GetImg2 to
 * GetImg5 return the image at their own index or else the first image's URL. The download getters
 * read only the first entry of downloads. The fallback strings differ in letter case and spelling
 * between branches ("Addons", "addons", "addon").
 */
package com.zalranor.toolboxforminecraftpe.net;

import java.util.ArrayList;

public class Addons {
    public Stat stat;
    public String text;
    public ArrayList<Images> images;
    public ArrayList<Downloads> downloads;
    public Mcversion mcversion;
    private String title;


    private final long DEFAULT_LENGTH = 10000L;

    public Addons() {
    }

    public String getTitle() {
        // Null and empty titles both map to "Addons", while getText maps only null, so an empty
        // text is returned as it is.
        return title == null || title.isEmpty() ? "Addons" : title;
    }

    public String getText() {
        return text == null ? "Addons" : text;
    }

    /**
     * Only a null list is checked, so an empty images list reaches get(0) and throws
     * IndexOutOfBoundsException.
     */
    public String GetImg1() {
        if (images != null) {
            if (images.get(0).url != null) {
                return images.get(0).url;
            }
        }
        return "Addons";
    }

    /**
     * With two or more images, returns the second image's URL, or "addons" if that URL is null.
     * With exactly one image, returns the first image's URL, or "Addons". With null images,
     * returns "addon". Example: three images whose second url is null yields "addons".
     */
    public String GetImg2() {
        if (images != null) {
            if (images.size() > 1) {
                if (images.get(1).url != null) {
                    return images.get(1).url;
                }
                return "addons";
            } else if (images.get(0).url != null) {
                return images.get(0).url;
            }
            return "Addons";
        }
        return "addon";

    }

    /**
     * Same scheme as GetImg2 at index 2: it needs more than two images, or it falls back to the
     * first image's URL.
     */
    public String GetImg3() {

        if (images != null) {
            if (images.size() > 2) {
                if (images.get(2).url != null) {
                    return images.get(2).url;
                }
                return "addons";
            } else if (images.get(0).url != null) {
                return images.get(0).url;
            }
            return "Addons";
        }
        return "addon";
    }

    /**
     * Same scheme at index 3; with one to three images, the first image's URL is returned.
     */
    public String GetImg4() {
        if (images != null) {

            if (images.size() > 3) {
                if (images.get(3).url != null) {
                    return images.get(3).url;
                }
                return "addons";
            } else if (images.get(0).url != null) {
                return images.get(0).url;
            }
            return "Addons";
        }
        return "addon";
    }

    /**
     * Same scheme at index 4; with one to four images, the first image's URL is returned.
     */
    public String GetImg5() {
        if (images != null) {

            if (images.size() > 4) {
                if (images.get(4).url != null) {
                    return images.get(4).url;
                }
                return "addons";
            } else if (images.get(0).url != null) {
                return images.get(0).url;
            }
            return "Addons";
        }
        return "addon";
    }


    /**
     * Reads only the first download entry; null downloads, or a null url there, gives "Addons".
     */
    public String UrlInstalldownload() {
        if (downloads != null) {
            if (downloads.get(0).url != null) {
                return downloads.get(0).url;
            }
        }
        return "Addons";
    }

    public String getTitle_Dl() {
        if (downloads != null) {
            if (downloads.get(0).title != null) {
                return downloads.get(0).title;
            }
        }
        return "Addons";
    }


    /**
     * A length of 0 counts as unknown and is replaced by DEFAULT_LENGTH (10000).
     */
    public long getDL() {
        // Example: a first download with length 52000 returns 52000; null downloads also returns
        // 10000, and an empty list throws at get(0).
        if (downloads != null) {
            if (downloads.get(0).length != 0) {
                return downloads.get(0).length;
            }
        }
        return DEFAULT_LENGTH;
    }

    public class Images {
        public String url;
        public int width;
        public int height;
        public String _id;
        public String thumbnailUrl;
        public String originUrl;

    }

    public class Mcversion {
        public String required;
        public String tested;
    }

    public class Downloads {
        public String url;
        public long length;
        public String md5;
        public String originUrl;
        public String title;
        public String _id;

    }

    public class Stat {
        public Download download;
        public Review review;
        public Rate rate;

        public class Download {
            public int ym202007;
            public int ym202008;
            public long count;

        }

        public class Rate {
            public int count;
            public float avg;

        }

        public class Review {
            public int count;

        }
    }
}
