/*
 * Builds one slider page per slide on demand. instantiateItem inflates the page, sets the title,
 * has Picasso load the image and adds the page to the pager, and destroyItem removes it again. The
 * page view itself is the key, which is why isViewFromObject compares by identity.
 */
package quaviria.recharge.pay.Adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import quaviria.recharge.pay.R;
import quaviria.recharge.pay.pojo.slider_pojo;

/**
 * The slider: a page per slide, its title and its image.
 */
public class ViewPagerAdapter_Dis extends PagerAdapter {
    Context context;
    ArrayList<slider_pojo.CircleListBean> slides;

    public ViewPagerAdapter_Dis(Context context, ArrayList<slider_pojo.CircleListBean> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so that the explicit addView below adds it exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.slider_item, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(slides.get(position).getTitle());
        // Picasso loads the image path in the background and sets it on the ImageView when it
        // arrives.
        Picasso.with(context).load(slides.get(position).getImagepath()).into((ImageView) view.findViewById(R.id.image));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
