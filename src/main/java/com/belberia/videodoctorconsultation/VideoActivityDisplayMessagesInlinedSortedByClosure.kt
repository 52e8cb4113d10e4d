package com.belberia.videodoctorconsultation

import com.belberia.videodoctorconsultation.model.VideoChatMessageItem

class VideoActivityDisplayMessagesInlinedSortedByClosure<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as VideoChatMessageItem).created_at, (o2 as VideoChatMessageItem).created_at)
    }

}
