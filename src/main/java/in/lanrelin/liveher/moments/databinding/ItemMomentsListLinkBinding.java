/*
 * Wraps one inflated moments-list row layout and hands out typed references to its forty-eight
 * child views, so callers skip repeated view lookups. Data flows one way. inflate() builds the
 * view tree from the layout resource, optionally attaches it to a parent, and passes the root to
 * bind(). bind() looks up every required id in a fixed order and calls the private constructor
 * only when all of them are found. The constructor stores the views in final fields, so an
 * instance stays tied to one view tree and never changes after construction.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;
import in.lanrelin.liveher.moments.view.LinkView;
import in.lanrelin.liveher.moments.view.MomentListCommentView;
import in.lanrelin.liveher.moments.view.TextViewWithClick;
import in.lanrelin.liveher.widget.DINProBoldTextView;
import in.lanrelin.liveher.widget.DoubleLikeView;
import in.lanrelin.liveher.widget.FrameAvatar2View;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;
import in.lanrelin.liveher.widget.HelveticaNeueTextView;
import in.lanrelin.liveher.widget.NineImgLayout;
import in.lanrelin.liveher.widget.TycoonView;

/**
 * Implementing ViewBinding lets generic code reach the row's root through getRoot(). The
 * constructor is private, so instances come only from bind() or inflate(), and every public field
 * has passed bind()'s non-null check.
 */
public final class ItemMomentsListLinkBinding implements ViewBinding {
    /**
     * The layout's top-level view, reachable only through getRoot(). bind() casts the passed root
     * to ConstraintLayout only after all child lookups succeed, so a missing id is reported before
     * a wrong root class is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First in bind()'s lookup order, so if this id is absent it is the one named in the
     * exception, whatever else is missing.
     */
    @NonNull
    public final ImageView imgAnim;

    @NonNull
    public final ImageView imgCountryFlag;

    @NonNull
    public final ImageView imgGender;

    @NonNull
    public final ImageView imgGitfIcon;

    /**
     * Declared with a specific class. bind() casts the generic lookup result to this type on
     * assignment, so a layout that uses another class under this id throws ClassCastException
     * rather than the NullPointerException used for absent ids.
     */
    @NonNull
    public final FrameAvatar2View imgHead;

    @NonNull
    public final ImageView imgHot;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final ImageView imgMomentsComment;

    @NonNull
    public final ImageView imgMomentsLike;

    /**
     * Typed as plain View, so bind() only requires that some view carries this id, whatever its
     * class; layoutInfo below follows the same rule.
     */
    @NonNull
    public final View imgMomentsPoint;

    @NonNull
    public final ImageView imgMomentsPublic;

    @NonNull
    public final ImageView imgMomentsRepost;

    @NonNull
    public final TycoonView imgVip;

    /**
     * ivHead1 to ivHead3 and ivHeadGift1 to ivHeadGift3 are six separate required ids. bind()
     * checks each one on its own, so removing any single one from the layout makes binding fail.
     */
    @NonNull
    public final ImageView ivHead1;

    @NonNull
    public final ImageView ivHead2;

    @NonNull
    public final ImageView ivHead3;

    @NonNull
    public final ImageView ivHeadGift1;

    @NonNull
    public final ImageView ivHeadGift2;

    @NonNull
    public final ImageView ivHeadGift3;

    @NonNull
    public final ConstraintLayout layoutGift;

    @NonNull
    public final View layoutInfo;

    @NonNull
    public final NineImgLayout layoutNineImg;

    @NonNull
    public final ConstraintLayout layoutUser;

    /**
     * Typed as LinearLayout, so the layout must declare a LinearLayout or a subclass of it under
     * this id; otherwise the assignment in bind() fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout mEnter;

    @NonNull
    public final ImageView mEnterIcon;

    @NonNull
    public final HelveticaMediumTextView mFollow;

    @NonNull
    public final DoubleLikeView mLikeView;

    @NonNull
    public final ImageView mTopBg;

    @NonNull
    public final ImageView mTopicArrow;

    @NonNull
    public final ImageView mTopicIcon;

    @NonNull
    public final HelveticaMediumTextView mTopicName;

    @NonNull
    public final ImageView mTopicRoleView;

    @NonNull
    public final ConstraintLayout mTopicView;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvOfficial;

    @NonNull
    public final HelveticaNeueTextView txtCountry;

    @NonNull
    public final HelveticaNeueTextView txtGiftFirst;

    @NonNull
    public final HelveticaMediumTextView txtGiftText;

    @NonNull
    public final HelveticaMediumTextView txtGifted;

    @NonNull
    public final DINProBoldTextView txtMomentsComment;

    @NonNull
    public final TextViewWithClick txtMomentsContent;

    @NonNull
    public final DINProBoldTextView txtMomentsLike;

    @NonNull
    public final DINProBoldTextView txtMomentsRepost;

    @NonNull
    public final HelveticaNeueTextView txtMore;

    @NonNull
    public final HelveticaMediumTextView txtName;

    @NonNull
    public final HelveticaNeueTextView txtTime;

    @NonNull
    public final MomentListCommentView viewComment;

    /**
     * Last in lookup order, so an exception naming this id means all forty-seven earlier lookups
     * succeeded.
     */
    @NonNull
    public final LinkView viewLink;

    private ItemMomentsListLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAnim,
            @NonNull ImageView imgCountryFlag, @NonNull ImageView imgGender, @NonNull ImageView imgGitfIcon,
            @NonNull FrameAvatar2View imgHead, @NonNull ImageView imgHot, @NonNull ImageView imgMenu,
            @NonNull ImageView imgMomentsComment, @NonNull ImageView imgMomentsLike, @NonNull View imgMomentsPoint,
            @NonNull ImageView imgMomentsPublic, @NonNull ImageView imgMomentsRepost, @NonNull TycoonView imgVip,
            @NonNull ImageView ivHead1, @NonNull ImageView ivHead2, @NonNull ImageView ivHead3,
            @NonNull ImageView ivHeadGift1, @NonNull ImageView ivHeadGift2, @NonNull ImageView ivHeadGift3,
            @NonNull ConstraintLayout layoutGift, @NonNull View layoutInfo,
            @NonNull NineImgLayout layoutNineImg, @NonNull ConstraintLayout layoutUser, @NonNull LinearLayout mEnter,
            @NonNull ImageView mEnterIcon, @NonNull HelveticaMediumTextView mFollow,
            @NonNull DoubleLikeView mLikeView, @NonNull ImageView mTopBg, @NonNull ImageView mTopicArrow,
            @NonNull ImageView mTopicIcon, @NonNull HelveticaMediumTextView mTopicName,
            @NonNull ImageView mTopicRoleView, @NonNull ConstraintLayout mTopicView, @NonNull TextView tvFollow,
            @NonNull TextView tvOfficial, @NonNull HelveticaNeueTextView txtCountry,
            @NonNull HelveticaNeueTextView txtGiftFirst, @NonNull HelveticaMediumTextView txtGiftText,
            @NonNull HelveticaMediumTextView txtGifted, @NonNull DINProBoldTextView txtMomentsComment,
            @NonNull TextViewWithClick txtMomentsContent, @NonNull DINProBoldTextView txtMomentsLike,
            @NonNull DINProBoldTextView txtMomentsRepost, @NonNull HelveticaNeueTextView txtMore,
            @NonNull HelveticaMediumTextView txtName, @NonNull HelveticaNeueTextView txtTime,
            @NonNull MomentListCommentView viewComment, @NonNull LinkView viewLink) {
        // Plain reference assignments; no view is configured, measured or given listeners here.
        this.rootView = rootView;
        this.imgAnim = imgAnim;
        this.imgCountryFlag = imgCountryFlag;
        this.imgGender = imgGender;
        this.imgGitfIcon = imgGitfIcon;
        this.imgHead = imgHead;
        this.imgHot = imgHot;
        this.imgMenu = imgMenu;
        this.imgMomentsComment = imgMomentsComment;
        this.imgMomentsLike = imgMomentsLike;
        this.imgMomentsPoint = imgMomentsPoint;
        this.imgMomentsPublic = imgMomentsPublic;
        this.imgMomentsRepost = imgMomentsRepost;
        this.imgVip = imgVip;
        this.ivHead1 = ivHead1;
        this.ivHead2 = ivHead2;
        this.ivHead3 = ivHead3;
        this.ivHeadGift1 = ivHeadGift1;
        this.ivHeadGift2 = ivHeadGift2;
        this.ivHeadGift3 = ivHeadGift3;
        this.layoutGift = layoutGift;
        this.layoutInfo = layoutInfo;
        this.layoutNineImg = layoutNineImg;
        this.layoutUser = layoutUser;
        this.mEnter = mEnter;
        this.mEnterIcon = mEnterIcon;
        this.mFollow = mFollow;
        this.mLikeView = mLikeView;
        this.mTopBg = mTopBg;
        this.mTopicArrow = mTopicArrow;
        this.mTopicIcon = mTopicIcon;
        this.mTopicName = mTopicName;
        this.mTopicRoleView = mTopicRoleView;
        this.mTopicView = mTopicView;
        this.tvFollow = tvFollow;
        this.tvOfficial = tvOfficial;
        this.txtCountry = txtCountry;
        this.txtGiftFirst = txtGiftFirst;
        this.txtGiftText = txtGiftText;
        this.txtGifted = txtGifted;
        this.txtMomentsComment = txtMomentsComment;
        this.txtMomentsContent = txtMomentsContent;
        this.txtMomentsLike = txtMomentsLike;
        this.txtMomentsRepost = txtMomentsRepost;
        this.txtMore = txtMore;
        this.txtName = txtName;
        this.txtTime = txtTime;
        this.viewComment = viewComment;
        this.viewLink = viewLink;
    }

    /**
     * Returns the exact object passed to bind(), already cast to ConstraintLayout, so the root is
     * never looked up again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The inflater then has no parent to build LayoutParams from, so the
     * root's own layout attributes are dropped, and the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static ItemMomentsListLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent may be null and only shapes the LayoutParams the root receives.
     */
    @NonNull
    public static ItemMomentsListLinkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, even when attaching. The parent still lets the inflater build
        // matching LayoutParams for the root. Inflating detached makes the inflater return the
        // layout root itself rather than the parent, and bind() needs that root because it casts
        // it to ConstraintLayout.
        View root = inflater.inflate(R.layout.item_moments_list_link, parent, false);
        // Attaching happens before bind(), so if an id is missing the exception is thrown with the
        // new view already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as any externally supplied view;
        // inflate() adds no shortcut.
        return bind(root);
    }

    /**
     * Walks the required ids in field declaration order, and the first absent one ends the walk.
     * For example, with both imgGender and txtName absent, the message names imgGender only. Only
     * views beneath rootView are searched; the root's own id is never checked.
     */
    @NonNull
    public static ItemMomentsListLinkBinding bind(@NonNull View rootView) {
        // Holds the id most recently looked up, which after a break is exactly the one not found.
        // It is declared outside the block so the code after the block can read it.
        int id;
        // A labeled block serves as the single exit for every failed lookup: each break skips the
        // return and lands on the exception code below, so leaving the block without returning
        // always means failure. The label shares its name with the String declared after the
        // block; labels and variables live in separate namespaces, so both compile.
        missingId: {
            id = R.id.imgAnim;
            // findChildViewById searches the views under rootView and returns null when none
            // carries the id. Its generic return type is inferred from the variable, so the cast
            // to the declared class happens on this assignment.
            ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
            if (imgAnim == null) {
                // Stops at the first absent view without looking at later ids, leaving id set to
                // this lookup's value for the error message.
                break missingId;
            }

            id = R.id.imgCountryFlag;
            ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgCountryFlag == null) {
                break missingId;
            }

            id = R.id.imgGender;
            ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.imgGitfIcon;
            ImageView imgGitfIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgGitfIcon == null) {
                break missingId;
            }

            id = R.id.imgHead;
            FrameAvatar2View imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.imgHot;
            ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
            if (imgHot == null) {
                break missingId;
            }

            id = R.id.imgMenu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.imgMomentsComment;
            ImageView imgMomentsComment = ViewBindings.findChildViewById(rootView, id);
            if (imgMomentsComment == null) {
                break missingId;
            }

            id = R.id.imgMomentsLike;
            ImageView imgMomentsLike = ViewBindings.findChildViewById(rootView, id);
            if (imgMomentsLike == null) {
                break missingId;
            }

            // Only existence matters here: any View subclass carrying this id satisfies the check.
            id = R.id.imgMomentsPoint;
            View imgMomentsPoint = ViewBindings.findChildViewById(rootView, id);
            if (imgMomentsPoint == null) {
                break missingId;
            }

            id = R.id.imgMomentsPublic;
            ImageView imgMomentsPublic = ViewBindings.findChildViewById(rootView, id);
            if (imgMomentsPublic == null) {
                break missingId;
            }

            id = R.id.imgMomentsRepost;
            ImageView imgMomentsRepost = ViewBindings.findChildViewById(rootView, id);
            if (imgMomentsRepost == null) {
                break missingId;
            }

            // A custom view class is required under this id; a plain ImageView or another class
            // would fail the cast on assignment.
            id = R.id.imgVip;
            TycoonView imgVip = ViewBindings.findChildViewById(rootView, id);
            if (imgVip == null) {
                break missingId;
            }

            id = R.id.ivHead1;
            ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead1 == null) {
                break missingId;
            }

            id = R.id.ivHead2;
            ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead2 == null) {
                break missingId;
            }

            id = R.id.ivHead3;
            ImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead3 == null) {
                break missingId;
            }

            id = R.id.ivHeadGift1;
            ImageView ivHeadGift1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadGift1 == null) {
                break missingId;
            }

            id = R.id.ivHeadGift2;
            ImageView ivHeadGift2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadGift2 == null) {
                break missingId;
            }

            id = R.id.ivHeadGift3;
            ImageView ivHeadGift3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadGift3 == null) {
                break missingId;
            }

            id = R.id.layoutGift;
            ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
            if (layoutGift == null) {
                break missingId;
            }

            id = R.id.layoutInfo;
            View layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            // Like the other custom-typed lookups, this one requires both the id and a matching
            // class; only absence leads to the labeled break, while a wrong class throws at once.
            id = R.id.layoutNineImg;
            NineImgLayout layoutNineImg = ViewBindings.findChildViewById(rootView, id);
            if (layoutNineImg == null) {
                break missingId;
            }

            id = R.id.layoutUser;
            ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }

            id = R.id.mEnter;
            LinearLayout mEnter = ViewBindings.findChildViewById(rootView, id);
            if (mEnter == null) {
                break missingId;
            }

            id = R.id.mEnterIcon;
            ImageView mEnterIcon = ViewBindings.findChildViewById(rootView, id);
            if (mEnterIcon == null) {
                break missingId;
            }

            id = R.id.mFollow;
            HelveticaMediumTextView mFollow = ViewBindings.findChildViewById(rootView, id);
            if (mFollow == null) {
                break missingId;
            }

            id = R.id.mLikeView;
            DoubleLikeView mLikeView = ViewBindings.findChildViewById(rootView, id);
            if (mLikeView == null) {
                break missingId;
            }

            id = R.id.mTopBg;
            ImageView mTopBg = ViewBindings.findChildViewById(rootView, id);
            if (mTopBg == null) {
                break missingId;
            }

            id = R.id.mTopicArrow;
            ImageView mTopicArrow = ViewBindings.findChildViewById(rootView, id);
            if (mTopicArrow == null) {
                break missingId;
            }

            id = R.id.mTopicIcon;
            ImageView mTopicIcon = ViewBindings.findChildViewById(rootView, id);
            if (mTopicIcon == null) {
                break missingId;
            }

            id = R.id.mTopicName;
            HelveticaMediumTextView mTopicName = ViewBindings.findChildViewById(rootView, id);
            if (mTopicName == null) {
                break missingId;
            }

            id = R.id.mTopicRoleView;
            ImageView mTopicRoleView = ViewBindings.findChildViewById(rootView, id);
            if (mTopicRoleView == null) {
                break missingId;
            }

            id = R.id.mTopicView;
            ConstraintLayout mTopicView = ViewBindings.findChildViewById(rootView, id);
            if (mTopicView == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvOfficial;
            TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficial == null) {
                break missingId;
            }

            id = R.id.txtCountry;
            HelveticaNeueTextView txtCountry = ViewBindings.findChildViewById(rootView, id);
            if (txtCountry == null) {
                break missingId;
            }

            id = R.id.txtGiftFirst;
            HelveticaNeueTextView txtGiftFirst = ViewBindings.findChildViewById(rootView, id);
            if (txtGiftFirst == null) {
                break missingId;
            }

            id = R.id.txtGiftText;
            HelveticaMediumTextView txtGiftText = ViewBindings.findChildViewById(rootView, id);
            if (txtGiftText == null) {
                break missingId;
            }

            id = R.id.txtGifted;
            HelveticaMediumTextView txtGifted = ViewBindings.findChildViewById(rootView, id);
            if (txtGifted == null) {
                break missingId;
            }

            id = R.id.txtMomentsComment;
            DINProBoldTextView txtMomentsComment = ViewBindings.findChildViewById(rootView, id);
            if (txtMomentsComment == null) {
                break missingId;
            }

            // The content text is looked up as its own subclass. The layout must declare that
            // class here, not a plain TextView, or binding throws.
            id = R.id.txtMomentsContent;
            TextViewWithClick txtMomentsContent = ViewBindings.findChildViewById(rootView, id);
            if (txtMomentsContent == null) {
                break missingId;
            }

            id = R.id.txtMomentsLike;
            DINProBoldTextView txtMomentsLike = ViewBindings.findChildViewById(rootView, id);
            if (txtMomentsLike == null) {
                break missingId;
            }

            id = R.id.txtMomentsRepost;
            DINProBoldTextView txtMomentsRepost = ViewBindings.findChildViewById(rootView, id);
            if (txtMomentsRepost == null) {
                break missingId;
            }

            id = R.id.txtMore;
            HelveticaNeueTextView txtMore = ViewBindings.findChildViewById(rootView, id);
            if (txtMore == null) {
                break missingId;
            }

            id = R.id.txtName;
            HelveticaMediumTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtTime;
            HelveticaNeueTextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.viewComment;
            MomentListCommentView viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            // The final lookup; passing this check means every required id is present.
            id = R.id.viewLink;
            LinkView viewLink = ViewBindings.findChildViewById(rootView, id);
            if (viewLink == null) {
                break missingId;
            }

            // Reached only when all forty-eight lookups found a view. The cast of rootView is the
            // only check of the root's own class, and a root of another type throws
            // ClassCastException here. The argument order mirrors the constructor's parameter
            // list.
            return new ItemMomentsListLinkBinding((ConstraintLayout) rootView, imgAnim, imgCountryFlag, imgGender,
                    imgGitfIcon, imgHead, imgHot, imgMenu, imgMomentsComment, imgMomentsLike,
                    imgMomentsPoint, imgMomentsPublic, imgMomentsRepost, imgVip, ivHead1, ivHead2,
                    ivHead3, ivHeadGift1, ivHeadGift2, ivHeadGift3, layoutGift, layoutInfo,
                    layoutNineImg, layoutUser, mEnter, mEnterIcon, mFollow, mLikeView,
                    mTopBg, mTopicArrow, mTopicIcon, mTopicName, mTopicRoleView, mTopicView,
                    tvFollow, tvOfficial, txtCountry, txtGiftFirst, txtGiftText, txtGifted,
                    txtMomentsComment, txtMomentsContent, txtMomentsLike, txtMomentsRepost, txtMore,
                    txtName, txtTime, viewComment, viewLink);
        }
        // Turns the numeric id into its full resource name, for example a missing imgAnim yields a
        // name of the form package:id/imgAnim. getResourceName throws Resources.NotFoundException
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled with a NullPointerException carrying the resource name, and no
        // partial binding is ever returned, so callers never hold a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
