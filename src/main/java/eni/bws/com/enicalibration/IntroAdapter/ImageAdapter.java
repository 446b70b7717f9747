/*
 * Supplies the intro ViewPager's pages, one per drawable in GalImages. Each page shows its image
 * and a login button that opens LoginActivity and closes the host activity. Pages are added to the
 * container when created and removed when destroyed.
 */
package eni.bws.com.enicalibration.IntroAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import eni.bws.com.enicalibration.LoginActivity;
import eni.bws.com.enicalibration.R;

public class ImageAdapter extends PagerAdapter {

    Context context;
    LayoutInflater mLayoutInflater;

   /**
    * This array has one entry, so getCount returns 1 and the pager has a single page.
    */
   private int[] GalImages = new int[]{
     R.drawable.intro1,
    };

    public ImageAdapter(Context context) {
        this.context=context;
        mLayoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return GalImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so comparing by identity is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The row is inflated without attaching so it gets the container's layout params. The
        // addView call below then attaches it, as PagerAdapter requires.
        View itemView=mLayoutInflater.inflate(R.layout.item_peger,container,false);

        ImageView imageView= itemView.findViewById(R.id.imageView);
        imageView.setImageResource(GalImages[position]);

        Button btnLogin= itemView.findViewById(R.id.btnLogin);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for the cast that finishes it, which stops the
                // intro from remaining on the back stack.
                Intent intent=new Intent(context,LoginActivity.class);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of item_peger is a ConstraintLayout. Any other root type would
        // throw a ClassCastException.
        container.removeView((ConstraintLayout)object);

    }
}
