// Stand-in for ShareSDK's Platform, one sharing platform, and its ShareParams. ShareSDK.getPlatform
// finds none, so no Platform is ever made.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

    public abstract boolean isClientValid();

    public abstract void setPlatformActionListener(PlatformActionListener listener);

    public abstract void share(ShareParams params);

    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * setAddress, setSiteUrl, setTitleUrl and setShareType drop their argument in this stub,
         * whereas ShareSDK's ShareParams keeps each value for the share.
         */
        public void setAddress(String address) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setShareType(int shareType) {
        }
    }
}
