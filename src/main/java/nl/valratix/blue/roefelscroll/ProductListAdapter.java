/*
 * Adapts a list of Product objects for a list view. The count, the items and the ids come straight
 * from the list, and getView fills the item_product layout's two text views with a product's name
 * and description. The constructor keeps the given list itself rather than a copy.
 */
package nl.valratix.blue.roefelscroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each Product of the list as a row with its name above its description.
 */
public class ProductListAdapter extends BaseAdapter
{
    private Context mContext;
    private List<Product> mProductList;

    public ProductListAdapter(Context mContext, List<Product> mProductList)
    {
        this.mContext = mContext;
        this.mProductList = mProductList;
    }

    @Override
    public int getCount()
    {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is the product's own id, not its position in the list.
        return mProductList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // Reuses the recycled row when the list view passes one. Inflating with the parent but
        // attachToRoot false gives the row the parent's layout params without adding it yet.
        if (v == null)
        {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false);
        }
        TextView tvName = v.findViewById(R.id.tv_name);
        TextView tvDescription = v.findViewById(R.id.tv_description);
        // Both texts are set on every call, so a recycled row never keeps the text of the product
        // it showed before.
        tvName.setText(mProductList.get(position).getName());
        tvDescription.setText(mProductList.get(position).getDescription());
        return v;
    }
}
