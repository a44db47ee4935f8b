/*
 * Renders one ZegoRoomMessage as a chat row with sender name, symbol and message text views. The
 * constructor finds the three TextViews once and sets their direction and alignment from the
 * locale. setData then colors and fills the text by message type, hiding the name and symbol for
 * every handled type. It also installs a click listener that posts an OpenInfoCardEvent only for
 * type 501.
 */
package in.lanrelin.liveher.live.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.lanrelin.liveher.event.OpenInfoCardEvent;
import in.lanrelin.liveher.model.ZegoRoomMessage;
import in.lanrelin.liveher.utils.SystemUtils;
import in.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class RoomMessageHolder extends BaseViewHolder<ZegoRoomMessage> {
    public TextView textMsg;
    public TextView textSendName;
    public TextView textSymbol;

    public RoomMessageHolder(ViewGroup parent) {
        super(parent, 2131493804);
        textMsg = (TextView) findViewById(2131301176);
        // When SystemUtils.isRTL is true, the text is forced left-to-right and aligned to its end;
        // otherwise direction follows the locale and alignment follows gravity. The sender name
        // gets the same pair below.
        textMsg.setTextDirection(SystemUtils.isRTL() ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_LOCALE);
        textMsg.setTextAlignment(SystemUtils.isRTL() ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_GRAVITY);

        textSendName = (TextView) findViewById(2131301579);
        textSendName.setTextDirection(SystemUtils.isRTL() ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_LOCALE);
        textSendName.setTextAlignment(SystemUtils.isRTL() ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_GRAVITY);
        textSymbol = (TextView) findViewById(2131301622);
    }

    @Override
    public void setData(ZegoRoomMessage data) {
        super.setData(data);
        // Only the listed types change the views, and any other messageType leaves colors,
        // visibility and text as they already are; types 900 and 217 set no sender name color.
        switch (data.messageType) {
            case 999:
                textMsg.setTextColor(getContext().getResources().getColor(2131100786));
                textSendName.setTextColor(getContext().getResources().getColor(2131100786));
                textSymbol.setVisibility(View.GONE);
                textSendName.setVisibility(View.GONE);
                textMsg.setText(getContext().getString(2131886241));
                break;
            case 900:
                textMsg.setTextColor(getContext().getResources().getColor(2131100640));
                textSymbol.setVisibility(View.GONE);
                textSendName.setVisibility(View.GONE);
                // setText with an int resolves it as a string resource, giving the same result as
                // the getString calls in the other branches.
                textMsg.setText(2131887444);
                break;
            case 931:
                textMsg.setTextColor(getContext().getResources().getColor(2131100847));
                textSendName.setTextColor(getContext().getResources().getColor(2131100785));
                textSymbol.setVisibility(View.GONE);
                textSendName.setVisibility(View.GONE);
                textMsg.setText(data.content);
                break;
            case 501:
                textMsg.setTextColor(getContext().getResources().getColor(2131100847));
                textSendName.setTextColor(getContext().getResources().getColor(2131100786));
                textSymbol.setVisibility(View.GONE);
                textSendName.setVisibility(View.GONE);
                // The string resource is formatted with fromUserName and then parsed as HTML, so
                // markup in the formatted result is shown as styled text.
                textMsg.setText(Html.fromHtml(getContext().getString(2131886922, data.fromUserName)));
                break;
            case 217:
                textMsg.setTextColor(getContext().getResources().getColor(2131100786));
                textSendName.setVisibility(View.GONE);
                textSymbol.setVisibility(View.GONE);
                textMsg.setText(2131888209);
                break;
            case 750:
                textMsg.setTextColor(getContext().getResources().getColor(2131100847));
                textSendName.setTextColor(getContext().getResources().getColor(2131100847));
                textSymbol.setVisibility(View.GONE);
                textSendName.setVisibility(View.GONE);
                // A messagePriority of 0 picks the first of the two strings, and any other value
                // picks the second; type 751 follows the same rule.
                textMsg.setText(getContext().getString(data.messagePriority == 0 ? 2131888793 : 2131888794));
                break;
            case 751:
                textMsg.setTextColor(getContext().getResources().getColor(2131100847));
                textSendName.setTextColor(getContext().getResources().getColor(2131100847));
                textSymbol.setVisibility(View.GONE);
                textSendName.setVisibility(View.GONE);
                textMsg.setText(getContext().getString(data.messagePriority == 0 ? 2131888791 : 2131888792));
                break;
        }
        // Each bind replaces the previous listener with one that captures this call's data, so a
        // click acts on the message currently shown; types other than 501 ignore clicks.
        itemView.setOnClickListener(v -> {
            if (data.messageType == 501) {
                OpenInfoCardEvent event = new OpenInfoCardEvent();
                event.setAid(data.fromUserID);
                EventBus.getDefault().post(event);
            }
        });
    }
}
