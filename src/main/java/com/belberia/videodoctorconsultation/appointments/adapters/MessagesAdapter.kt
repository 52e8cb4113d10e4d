/*
 * Binds chat message summaries to rows: the message text, the other participant's name and the
 * creation time. Rows are coloured orange when the unread count parses above zero and white
 * otherwise. Tapping clears the unread mark while online and opens ChatActivity with the other
 * participant. Both the naming and the navigation compare ids as strings against UserHolder.id,
 * the current user.
 */
package com.belberia.videodoctorconsultation.appointments.adapters

import android.view.View
import androidx.core.content.ContextCompat
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter
import com.belberia.videodoctorconsultation.ChatActivity
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.exts.isOnline
import com.belberia.videodoctorconsultation.common.exts.to_DD_MM_YYYY_HH_MM
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.UserChatMessage

class MessagesAdapter: easyRegularAdapter<UserChatMessage, MessagesItemBinder>(*arrayOf())
{

    override fun withBindHolder(holder: MessagesItemBinder?, data: UserChatMessage?, position: Int) {
        data?.let{ message ->
            holder?.title?.text = message.message
            holder?.subtitle?.text = getUserReceiverName(message)
            holder?.date?.text = message.created_at.to_DD_MM_YYYY_HH_MM()
        }

        data?.let{ message ->
            holder?.view?.setOnClickListener {
                navigateToChat(message, position, it)
            }

            // The count is stored as text. "3" gives orange, while "0", "" or any non-numeric text
            // gives null or zero and therefore white.
            val unreadCount = message.unread_messages_count.toIntOrNull()
            val colorResource = if (unreadCount != null && unreadCount > 0) {
                    R.color.orange
                } else {
                    R.color.white
                }

            // The background is set on every bind, in both cases, so a recycled row never keeps a
            // stale highlight.
            holder?.context?.apply {
                holder.view.setBackgroundColor(ContextCompat.getColor(this, colorResource))
            }
        }
    }

    /**
     * If the current user sent the message, the receiver's name is shown, and otherwise the
     * sender's. Null data gives "".
     */
    private fun getUserReceiverName(data: UserChatMessage?): String {
        return data?.let {
            if (UserHolder.id == it.sender.id.toString()) {
                it.receiver.name
            } else {
                it.sender.name
            }
        } ?: ""
    }

    override fun newViewHolder(view: View?) = MessagesItemBinder(view,true)

    override fun newFooterHolder(view: View?) = MessagesItemBinder(view, false)

    override fun getNormalLayoutResId() = MessagesItemBinder.layout

    internal fun navigateToChat(message: UserChatMessage, position: Int, view: View) {
        view.context?.let {
            // Offline, the chat still opens but the row keeps its unread highlight.
            if (it.isOnline()) {
                resetSelectedState(position)
            }
            val userName = getUserReceiverName(message)
            // The receiver is picked by the receiver's id, while the name is picked by the
            // sender's id. When the current user is one of the two participants, both checks pick
            // the other person.
            val receiver = if (message.receiver.id.toString() == UserHolder.id) {
                message.sender
            } else {
                message.receiver
            }
            it.startActivity(ChatActivity.newInstance(it, UserHolder.id, receiver.id.toString(), userName))
        }
    }

    /**
     * Clears the count in place on the stored item. The rebind that notifyItemChanged triggers
     * then parses "" to null and paints the row white.
     */
    private fun resetSelectedState(position: Int) {
        val item = getItem(position)
        item.unread_messages_count = ""
        notifyItemChanged(position)
    }
}
