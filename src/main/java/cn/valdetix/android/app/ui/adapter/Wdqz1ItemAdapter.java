/*
 * Binds one post per row of a feed list: avatar, time, text, like and comment counts, the likers'
 * names, a three-column image grid and a nested comment list parsed from the post's JSON comment
 * string. Taps on the like and comment buttons are registered as child clicks for the adapter's
 * owner to handle, while a tap on a nested comment posts a Pl1Event on the default EventBus. The
 * constructor fills per-position tables once, and convert recomputes the row from the item on each
 * bind. The owner sets isDzFlag and fills dzItems to mark posts liked locally, and convert then
 * draws those rows as liked.
 */
package cn.valdetix.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BjqOrYnqBean;
import cn.valdetix.android.app.event.Pl1Event;
import cn.valdetix.android.app.util.FullyGridLayoutManager;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class Wdqz1ItemAdapter extends BaseQuickAdapter<BjqOrYnqBean.ListBean> {

    /**
     * Parsed comment lists keyed by the position each post had when the adapter was built; only
     * the constructor writes it, so later row changes do not update it.
     */
    Map<Integer, List<BjqOrYnqBean.ListBean.CommentBean>> map = new HashMap<>();
    /**
     * Per initial position, false when a post has neither likes nor comments and true otherwise;
     * for example 0 likes and 2 comments gives true.
     */
    Map<Integer, Boolean> mapFlag = new HashMap<>();
    /**
     * Must be true together with membership in dzItems for convert to draw a local like;
     * membership alone changes nothing.
     */
    public boolean isDzFlag;
    /** The rows liked here, which isDzFlag marks. */
    public Set<BjqOrYnqBean.ListBean> dzItems = new HashSet<>();
    public Wdqz1ItemAdapter(List<BjqOrYnqBean.ListBean> data) {
        super(R.layout.fragment_bjq_item, data);
        // Runs once over the list passed in, so its index matches the adapter position only for
        // these initial rows.
        for (int i = 0; i < data.size(); i++) {
            List<BjqOrYnqBean.ListBean.CommentBean> list = JSON.parseArray(data.get(i).getComment(),
                    BjqOrYnqBean.ListBean.CommentBean.class);
            map.put(i, list);
            if (data.get(i).getPraise_count() == 0 &&
                    data.get(i).getComment_count() == 0) {
                mapFlag.put(i, false);
            } else {
                mapFlag.put(i, true);
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, BjqOrYnqBean.ListBean item) {
        GlideUtils.LoadImageCircle(MyApplication.getInstance().getApplicationContext(), item.getAtatar(),
                (ImageView) helper.getView(R.id.userImg),
                new GlideCircleTransform(MyApplication.getInstance().getApplicationContext()));
        helper.setText(R.id.sjTxt, item.getCtime())
                .setText(R.id.nrTxt, item.getContent())
                .setText(R.id.dzNumText, String.valueOf(item.getPraise_count()))
                .setText(R.id.plNumText, String.valueOf(item.getComment_count()));
        ImageView dzBtn = helper.getView(R.id.dzBtn);
        // Collects liker names, each followed by two spaces, so likers A and B give "A  B  ".
        StringBuffer stringBuffer = new StringBuffer();

        if (item.getPraise().size() > 0) {
            helper.getView(R.id.dzPeopleView).setVisibility(View.VISIBLE);
            for (BjqOrYnqBean.ListBean.PraiseBean praiseBean : item.getPraise()) {
                stringBuffer.append(praiseBean.getUsername() + "  ");
            }
        } else {
            helper.getView(R.id.dzPeopleView).setVisibility(View.GONE);
        }

        String dzPeople = stringBuffer.toString();
        // Only registers the view ids; the click itself reaches the child click listener the
        // owning screen sets on this adapter.
        helper.addOnClickListener(R.id.dzBtn);
        helper.addOnClickListener(R.id.plBtn);
        helper.setText(R.id.dzPeople, dzPeople);
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(MyApplication.getInstance().getApplicationContext(), 3);
        RecyclerView cy = helper.getView(R.id.tpRecycler);
        cy.setLayoutManager(gridLayoutManager);
        MineItemPicAdapter picAdapter = new MineItemPicAdapter(item.getFiles());
        cy.setAdapter(picAdapter);
        // A parse failure is printed and skipped, so the like state and panel steps below still
        // run for this row.
        try {
            final List<BjqOrYnqBean.ListBean.CommentBean> list = JSON.parseArray(item.getComment(),
                    BjqOrYnqBean.ListBean.CommentBean.class);
            RecyclerView pl = helper.getView(R.id.pl);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(
                    MyApplication.getInstance().getApplicationContext());
            pl.setLayoutManager(layoutManager);
            BjqPlItemAdapter itemAdapter = new BjqPlItemAdapter(list);
            pl.setAdapter(itemAdapter);
            // A row view keeps the one listener it was first given: it reads the adapter and
            // the row's position at tap time, so it serves every later binding as well.
            if (pl.getTag() == null) {
                pl.setTag(helper);
                pl.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                        BjqOrYnqBean.ListBean.CommentBean commentBean = (BjqOrYnqBean.ListBean.CommentBean) adapter.getItem(position);
                        // The event carries the tapped comment and the post's position, so the
                        // receiver can tell which post the comment belongs to.
                        EventBus.getDefault().post(new Pl1Event(commentBean, helper.getAdapterPosition()));
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adjusts the shown count around the server value: with 5 likes, is_praise 1 shows 6 and
        // is_praise 0 shows 4, while 0 likes with is_praise 0 stays 0 rather than going negative.
        // Any other is_praise value keeps the count set above and leaves the icon unchanged.
        if (item.getIs_praise() == 1) {
            dzBtn.setImageResource(R.drawable.dz_icon);
            helper.setText(R.id.dzNumText, String.valueOf(item.getPraise_count() + 1));
        } else if (item.getIs_praise() == 0) {
            dzBtn.setImageResource(R.drawable.mine_dz_icon);
            if (item.getPraise_count() > 0) {
                helper.setText(R.id.dzNumText, String.valueOf(item.getPraise_count() - 1));
            } else {
                helper.setText(R.id.dzNumText, String.valueOf(item.getPraise_count()));
            }
        }

        // The same rule as mapFlag, read from the item, so rows added later are shown too.
        if (item.getPraise_count() != 0 || item.getComment_count() != 0) {
            helper.getView(R.id.frameView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.frameView).setVisibility(View.GONE);
        }

        // Runs after the per-item state, so a row liked here shows the filled icon, the count
        // plus one and the current user's name appended.
        if (isDzFlag && dzItems.contains(item)) {
            dzBtn.setImageResource(R.drawable.dz_icon);
            helper.setText(R.id.dzNumText, String.valueOf(item.getPraise_count() + 1));
            helper.setText(R.id.dzPeople, dzPeople + " " + MyApplication.getInstance().getAppUserName());
        }
    }

}
