/*
 * A reply holding the status fields plus a list of slider entries. Each entry is a CircleListBean
 * with a title and an image path.
 */
package quaviria.recharge.pay.pojo;

import java.util.ArrayList;

public class slider_pojo extends StatusPojo {
    private ArrayList<CircleListBean> CircleList;

    public ArrayList<CircleListBean> getCircleList() {
        return CircleList;
    }

    public static class CircleListBean {
        private String Title;
        private String imagepath;

        /**
         * The only class here with a constructor, so app code can build entries itself rather than
         * only receive them in a reply.
         */
        public CircleListBean(String title, String imagepath) {
            this.Title = title;
            this.imagepath = imagepath;
        }

        public String getTitle() {
            return Title;
        }

        public String getImagepath() {
            return imagepath;
        }
    }
}
