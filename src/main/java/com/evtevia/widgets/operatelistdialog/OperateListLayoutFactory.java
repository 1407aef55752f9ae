/*
 * Builds the option lists for pop-up operation menus and wraps each in an OperateListLayout. Every
 * public method fills a fresh list of OperateButtonBean entries, each carrying a label, an
 * optional background drawable, a request id, a text color resource and a text size. Entries
 * appear in the order they are added, and boolean flags decide which entries get added. The
 * caller's OnClickListener is passed unchanged, together with the list and the Context, to the
 * OperateListLayout constructor. The comment-detail menus share one private helper that appends
 * the reply, report and delete entries by fixed rules.
 */
package com.evtevia.widgets.operatelistdialog;

import android.content.Context;

import com.evtevia.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless factory: every method is static and keeps no fields, so any method can be called at
 * any time and each call returns a new layout with its own bean list.
 */
public class OperateListLayoutFactory {

    /**
     * Callback handed straight through to each OperateListLayout; nothing in this factory calls
     * it.
     */
    public interface OnClickListener {
        public void onClick(int i);
    }

    /**
     * Single-entry menu with a copy option; it uses the widgets "remove" color rather than the
     * "normal" one used for most options.
     */
    public static OperateListLayout createChattingMsgDialog(Context context, OnClickListener onClickListener) {
        List<OperateButtonBean> data = new ArrayList<>();

        OperateButtonBean copy;

        copy = new OperateButtonBean();
        copy.name = context.getResources().getString(R.string.widgets_common_copy);
        copy.bg = R.drawable.widgets_common_nomal_round;
        copy.requestCode = R.id.widgets_common_btn_copy;
        copy.textColor = R.color.widgets_bottom_dialog_remove;
        copy.textSize = 17;
        data.add(copy);

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * Single-entry menu offering the comment-viewing option, keyed by the widgets_common_btn_look
     * id.
     */
    public static OperateListLayout createCommentMsgWatchCommentDialog(Context context,
                                                                       OnClickListener onClickListener) {
        List<OperateButtonBean> data = new ArrayList<>();
        OperateButtonBean operateButtonBean;

        operateButtonBean = new OperateButtonBean();
        operateButtonBean.name = context.getResources().getString(R.string.widgets_note_comment_title);
        operateButtonBean.bg = R.drawable.widgets_common_top_round;
        operateButtonBean.requestCode = R.id.widgets_common_btn_look;
        operateButtonBean.textColor = R.color.widgets_bottom_dialog_normal;
        operateButtonBean.textSize = 17;
        data.add(operateButtonBean);

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * Four entries in fixed order: like or unlike, reply, view comments, report. isLike changes
     * only the first label, not its id. With isLike true, the label is the unlike string, but the
     * request id is still widgets_common_btn_like, so the two cases share one id.
     */
    public static OperateListLayout createCommentMsgDialog(Context context, OnClickListener onClickListener,
                                                           boolean isLike) {
        List<OperateButtonBean> data = new ArrayList<>();

        // One local is reused for every entry, but each block assigns a new bean before setting
        // fields. Setting fields on the previous instance instead would add the same object
        // several times, and every row would show the last values.
        OperateButtonBean like;
        like = new OperateButtonBean();
        like.name = isLike ? context.getResources().getString(R.string.widgets_comment_unlike)
                : context.getResources().getString(R.string.widgets_comment_title_like);
        like.bg = R.drawable.widgets_common_top_round;
        like.requestCode = R.id.widgets_common_btn_like;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        like = new OperateButtonBean();
        like.name = context.getResources().getString(R.string.widgets_common_btn_rep);
        like.bg = R.drawable.widgets_common_white_to_gray;
        like.requestCode = R.id.widgets_common_btn_rep;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        like = new OperateButtonBean();
        like.name = context.getResources().getString(R.string.widgets_note_comment_title);
        like.bg = R.drawable.widgets_common_top_round;
        like.requestCode = R.id.widgets_common_btn_look;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        like = new OperateButtonBean();
        like.name = context.getResources().getString(R.string.widgets_reporttoxhs);
        like.bg = R.drawable.widgets_common_bottom_round;
        like.requestCode = R.id.widgets_common_btn_report;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * Same first four entries as createCommentMsgDialog, with different backgrounds, plus a fifth
     * delete entry. That makes five entries in all, with delete last.
     */
    public static OperateListLayout createCommentMsgMeDialog(Context context, OnClickListener onClickListener,
                                                             boolean isLike) {
        List<OperateButtonBean> data = new ArrayList<>();

        OperateButtonBean like;

        like = new OperateButtonBean();
        like.name = isLike ? context.getResources().getString(R.string.widgets_comment_unlike)
                : context.getResources().getString(R.string.widgets_comment_title_like);
        like.bg = R.drawable.widgets_common_top_round;
        like.requestCode = R.id.widgets_common_btn_like;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        like = new OperateButtonBean();
        like.name = context.getResources().getString(R.string.widgets_common_btn_rep);
        like.bg = R.drawable.widgets_common_top_round;
        like.requestCode = R.id.widgets_common_btn_rep;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        like = new OperateButtonBean();
        like.name = context.getResources().getString(R.string.widgets_note_comment_title);
        like.bg = R.drawable.widgets_common_white_to_gray;
        like.requestCode = R.id.widgets_common_btn_look;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        like = new OperateButtonBean();
        like.name = context.getResources().getString(R.string.widgets_reporttoxhs);
        like.bg = R.drawable.widgets_common_white_to_gray;
        like.requestCode = R.id.widgets_common_btn_report;
        like.textColor = R.color.widgets_bottom_dialog_normal;
        like.textSize = 17;
        data.add(like);

        // The delete entry is last, so it gets the bottom-rounded background and the "remove" text
        // color that sets it apart from the other options.
        like = new OperateButtonBean();
        like.name = context.getResources().getString(R.string.widgets_common_btn_del);
        like.bg = R.drawable.widgets_common_bottom_round;
        like.requestCode = R.id.widgets_common_btn_del;
        like.textColor = R.color.widgets_bottom_dialog_remove;
        like.textSize = 17;
        data.add(like);

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * The entries depend only on the three flags, through createCommentBaseBtnBeanList. With
     * isSelf true and canDelete false, the list is empty.
     */
    public static OperateListLayout createCommentMsgDialogByDetail(Context context, boolean canDelete,
                                                                   boolean canReport,
                                                                   boolean isSelf, OnClickListener onClickListener) {
        List<OperateButtonBean> commentOperateBtnBeanList = new ArrayList<>();
        // The helper appends to the list passed in rather than returning a new one, so entries
        // added before this call stay in front.
        createCommentBaseBtnBeanList(context, canDelete, canReport, isSelf, commentOperateBtnBeanList);

        return new OperateListLayout(context, commentOperateBtnBeanList, onClickListener);
    }

    /**
     * The first row is always the caller's comment text. A copy entry follows only for the
     * viewer's own comment, and then come the shared reply, report and delete rules. Example:
     * isSelf=true, canDelete=true gives info, copy, delete. isSelf=false, canReport=true,
     * canDelete=false gives info, reply, report.
     */
    public static OperateListLayout createNewCommentMsgDialogByDetail(Context context, boolean canDelete,
                                                                      boolean canReport, boolean isSelf, String commentInfo, OnClickListener onClickListener) {
        ArrayList<OperateButtonBean> commentOperateBtnBeanList = new ArrayList<>();
        // Added before any action so the comment text sits at the top of the menu.
        commentOperateBtnBeanList.add(getCommentInfoMsgDialogBean(commentInfo));
        if (isSelf) {
            commentOperateBtnBeanList.add(getCopyMsgDialogBean(context));
        }
        createCommentBaseBtnBeanList(context, canDelete, canReport, isSelf, commentOperateBtnBeanList);

        return new OperateListLayout(context, commentOperateBtnBeanList, onClickListener);
    }

    /**
     * Appends entries in the order reply, report, delete. Example: isSelf=false, canReport=true,
     * canDelete=true gives reply, report, delete. isSelf=true, canReport=true, canDelete=true
     * gives only delete, because report is skipped for the viewer's own comment.
     */
    private static void createCommentBaseBtnBeanList(Context context, boolean canDelete, boolean canReport,
                                                     boolean isSelf, List<OperateButtonBean> commentOperateBtnBeanList) {
        if (!isSelf) {
            commentOperateBtnBeanList.add(getReplyMsgDialogBean(context));
        }
        // Report needs both permission and a comment that is not the viewer's own. canReport alone
        // is not enough.
        if (canReport && !isSelf) {
            commentOperateBtnBeanList.add(getReportMsgDialogBean(context));
        }
        // Delete depends only on canDelete, whatever isSelf is.
        if (canDelete) {
            commentOperateBtnBeanList.add(getDeleteMsgDialogBean(context));
        }
    }

    /**
     * The header entry: its label is the raw caller string, not a resource lookup. It sets no
     * background, uses a smaller size of 12 and a gray color from the mytheme module, so it looks
     * unlike the size-17 action rows.
     */
    private static OperateButtonBean getCommentInfoMsgDialogBean(String commentInfo) {
        OperateButtonBean reportMsgBean = new OperateButtonBean();
        reportMsgBean.name = commentInfo;
        reportMsgBean.requestCode = R.id.widgets_common_btn_comment_info;
        reportMsgBean.textColor = com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel2;
        reportMsgBean.textSize = 12;
        return reportMsgBean;
    }

    /**
     * The copy entry for the detail menus: no background is set, and its color comes from the
     * mytheme module instead of the widgets colors.
     */
    private static OperateButtonBean getCopyMsgDialogBean(Context context) {
        OperateButtonBean reportMsgBean = new OperateButtonBean();
        reportMsgBean.name = context.getResources().getString(R.string.widgets_common_btn_copy);
        reportMsgBean.requestCode = R.id.widgets_common_btn_copy;
        reportMsgBean.textColor = com.evtevia.mytheme.R.color.xhsTheme_colorNaviBlue;
        reportMsgBean.textSize = 17;
        return reportMsgBean;
    }

    /**
     * The reply entry reuses the same label string and id as the reply rows in the older comment
     * menus, so one handler can serve both.
     */
    private static OperateButtonBean getReplyMsgDialogBean(Context context) {
        OperateButtonBean replyMsgBean = new OperateButtonBean();
        replyMsgBean.name = context.getResources().getString(R.string.widgets_common_btn_rep);
        replyMsgBean.requestCode = R.id.widgets_common_btn_rep;
        replyMsgBean.textColor = com.evtevia.mytheme.R.color.xhsTheme_colorNaviBlue;
        replyMsgBean.textSize = 17;
        return replyMsgBean;
    }

    /**
     * The report entry uses the theme's red color, as the delete entry does.
     */
    private static OperateButtonBean getReportMsgDialogBean(Context context) {
        OperateButtonBean reportMsgBean = new OperateButtonBean();
        reportMsgBean.name = context.getResources().getString(R.string.widgets_common_btn_report);
        reportMsgBean.requestCode = R.id.widgets_common_btn_report;
        reportMsgBean.textColor = com.evtevia.mytheme.R.color.xhsTheme_colorRed;
        reportMsgBean.textSize = 17;
        return reportMsgBean;
    }

    /**
     * The delete entry shares widgets_common_btn_del with createCommentMsgMeDialog, so handlers
     * can match either menu's delete by the same id.
     */
    private static OperateButtonBean getDeleteMsgDialogBean(Context context) {
        OperateButtonBean deleteMsgBean = new OperateButtonBean();
        deleteMsgBean.name = context.getResources().getString(R.string.widgets_common_btn_del);
        deleteMsgBean.requestCode = R.id.widgets_common_btn_del;
        deleteMsgBean.textColor = com.evtevia.mytheme.R.color.xhsTheme_colorRed;
        deleteMsgBean.textSize = 17;
        return deleteMsgBean;
    }

    /**
     * Convenience overload that keeps the edit entry, giving two rows: edit cover, replace cover.
     */
    public static OperateListLayout createCoverEditDialog(Context context, OnClickListener onClickListener) {
        return createCoverEditDialog(context, false, onClickListener);
    }

    /**
     * With hideEdit true, only the replace entry is added; it keeps its bottom-rounded background
     * even though it is then the only row.
     */
    public static OperateListLayout createCoverEditDialog(Context context, boolean hideEdit,
                                                          OnClickListener onClickListener) {
        List<OperateButtonBean> data = new ArrayList<>();

        OperateButtonBean coverEdit;

        if (!hideEdit) {
            coverEdit = new OperateButtonBean();
            coverEdit.name = context.getResources()
                    .getString(R.string.widgets_edit_cover);
            coverEdit.bg = R.drawable.widgets_common_top_round;
            coverEdit.requestCode = R.id.widgets_edit_cover;
            coverEdit.textColor = R.color.widgets_bottom_dialog_normal;
            coverEdit.textSize = 17;
            data.add(coverEdit);
        }

        // The replace-cover entry is added whatever hideEdit is, so the list is never empty.
        coverEdit = new OperateButtonBean();
        coverEdit.name = context.getResources().getString(R.string.widgets_replace_cover);
        coverEdit.bg = R.drawable.widgets_common_bottom_round;
        coverEdit.requestCode = R.id.widgets_replace_cover;
        coverEdit.textColor = R.color.widgets_bottom_dialog_normal;
        coverEdit.textSize = 17;
        data.add(coverEdit);

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * Delegates with onlyRemove false, so the edit entry is always present; canRemove alone
     * decides whether a remove entry comes before it.
     */
    public static OperateListLayout createImageEditDialog(Context context, boolean canRemove, boolean icon,
                                                          OnClickListener onClickListener) {
        return createImageEditDialog(context, false, canRemove, icon, onClickListener);
    }

    /**
     * Three rows: a prompt header, save to draft, and confirm exit. The confirm row is keyed by
     * widgets_continue_cancel, not by an id named after exiting.
     */
    public static OperateListLayout createPushDialog(Context context, OnClickListener onClickListener) {
        List<OperateButtonBean> data = new ArrayList<>();

        OperateButtonBean beforePush;

        // The header row sets no requestCode and uses a smaller size-14 gray theme color, so it
        // reads as a prompt rather than an action.
        beforePush = new OperateButtonBean();
        beforePush.name = context.getResources().getString(R.string.widgets_is_confirm_exit);
        beforePush.bg = R.drawable.widgets_common_top_round_white;
        beforePush.textColor = com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel3;
        beforePush.textSize = 14;
        data.add(beforePush);

        beforePush = new OperateButtonBean();
        beforePush.name = context.getResources().getString(R.string.widgets_save_to_draft);
        beforePush.bg = R.drawable.widgets_common_white_to_gray;
        beforePush.requestCode = R.id.widgets_save_to_draft;
        beforePush.textColor = R.color.widgets_bottom_dialog_normal;
        beforePush.textSize = 17;
        data.add(beforePush);

        beforePush = new OperateButtonBean();
        beforePush.name = context.getResources().getString(R.string.widgets_confirm_exit);
        beforePush.bg = R.drawable.widgets_common_bottom_round;
        beforePush.requestCode = R.id.widgets_continue_cancel;
        beforePush.textColor = R.color.widgets_bottom_dialog_normal;
        beforePush.textSize = 17;
        data.add(beforePush);

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * The header is always added, then optional continue-edit, an always-present post entry, and
     * an optional draft entry. Example: showContinueEdit=true, canLoadDraft=true gives header,
     * continue, post. false, true gives header, post, draft. false, false gives header, post.
     */
    public static OperateListLayout createPostNoteDialog(Context context, boolean showContinueEdit,
                                                         boolean canLoadDraft, OnClickListener onClickListener) {
        List<OperateButtonBean> data = new ArrayList<>();

        OperateButtonBean postNote;

        postNote = new OperateButtonBean();
        postNote.name = context.getResources().getString(R.string.widgets_edit_previous);
        postNote.bg = R.drawable.widgets_common_top_round_white;
        postNote.textColor = com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel3;
        postNote.textSize = 14;
        data.add(postNote);

        // Continue-edit goes before the post entry.
        if (showContinueEdit) {
            postNote = new OperateButtonBean();
            postNote.name = context.getResources().getString(R.string.widgets_continue_edit);
            postNote.bg = R.drawable.widgets_common_white_to_gray;
            postNote.requestCode = R.id.widgets_continue_edit;
            postNote.textColor = R.color.widgets_bottom_dialog_normal;
            postNote.textSize = 17;
            data.add(postNote);
        }

        postNote = new OperateButtonBean();
        postNote.name = context.getResources().getString(R.string.widgets_post_note);
        postNote.bg = R.drawable.widgets_common_white_to_gray;
        postNote.requestCode = R.id.widgets_post_note;
        postNote.textColor = R.color.widgets_bottom_dialog_remove;
        postNote.textSize = 17;
        data.add(postNote);

        // The draft entry is added only when continue-edit was not, so the two never appear
        // together, even when canLoadDraft is true.
        if (canLoadDraft && !showContinueEdit) {
            postNote = new OperateButtonBean();
            postNote.name = context.getResources().getString(R.string.widgets_from_draft);
            postNote.bg = R.drawable.widgets_common_bottom_round;
            postNote.requestCode = R.id.widgets_from_draft;
            postNote.textColor = R.color.widgets_bottom_dialog_normal;
            postNote.textSize = 17;
            data.add(postNote);
        }

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * A remove entry comes first when canRemove is set, and an edit entry follows unless
     * onlyRemove is set. Example: onlyRemove=true, canRemove=false adds nothing, and the layout
     * gets an empty list.
     */
    public static OperateListLayout createImageEditDialog(Context context, boolean onlyRemove, boolean canRemove,
                                                          boolean icon, OnClickListener onClickListener) {
        List<OperateButtonBean> data = new ArrayList<>();

        OperateButtonBean imageEdit;

        // Remove uses the top-rounded background and the "remove" text color to mark it as
        // destructive.
        if (canRemove) {
            imageEdit = new OperateButtonBean();
            imageEdit.name = context.getResources().getString(R.string.widgets_remove_pic);
            imageEdit.bg = R.drawable.widgets_common_top_round;
            imageEdit.requestCode = R.id.widgets_remove_pic;
            imageEdit.textColor = R.color.widgets_bottom_dialog_remove;
            imageEdit.textSize = 17;
            data.add(imageEdit);
        }

        if (!onlyRemove) {
            imageEdit = new OperateButtonBean();
            imageEdit.name = context.getResources().getString(R.string.widgets_edit_pic);
            imageEdit.bg = R.drawable.widgets_common_white_to_gray;
            imageEdit.requestCode = R.id.widgets_edit_pic;
            imageEdit.textColor = R.color.widgets_bottom_dialog_normal;
            imageEdit.textSize = 17;
            data.add(imageEdit);
        }

        return new OperateListLayout(context, data, onClickListener);
    }

    /**
     * Two rows, neither with a requestCode set. The first also has no background, and the second
     * uses the bottom-rounded one.
     */
    public static OperateListLayout createDislikeRecommendMsgDialog(Context context, OnClickListener onClickListener) {
        List<OperateButtonBean> data = new ArrayList<>();
        OperateButtonBean operateButtonBean;

        operateButtonBean = new OperateButtonBean();
        operateButtonBean.textColor = R.color.widgets_bottom_dialog_normal;
        operateButtonBean.textSize = 17;
        // This label is a literal in the code rather than a string resource, so it does not change
        // with the app's language resources.
        operateButtonBean.name = "查看专辑";
        data.add(operateButtonBean);
        operateButtonBean = new OperateButtonBean();
        operateButtonBean.name = context.getResources().getString(R.string.widgets_no_like_it);
        operateButtonBean.bg = R.drawable.widgets_common_bottom_round;
        operateButtonBean.textColor = R.color.widgets_bottom_dialog_normal;
        operateButtonBean.textSize = 17;
        data.add(operateButtonBean);
        return new OperateListLayout(context, data, onClickListener);
    }

}
