/*
 * Turns lists of fee records, student summaries, message threads, chat messages and trend students
 * into RecyclerView rows, one adapter per kind. All adapters except MessageAdapter take a tap
 * callback at construction and set it on each bound row. Most hold the caller's list and redraw
 * every row when it is replaced, while MessageAdapter can also append only unseen messages and
 * animate just that range. MessageAdapter's holders share one small bitmap cache keyed by message
 * id, download missing attachment images through ApiClient, and use the image view's tag to drop
 * results meant for a recycled row. TrendAdapter builds its row views in code instead of inflating
 * a layout.
 */
package app.teacher.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.LruCache
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvazo.teacherapp.R
import app.teacher.databinding.ItemStudentBinding
import app.teacher.databinding.ItemCardBinding
import app.teacher.databinding.FeeRecordBinding
import app.teacher.databinding.ItemMessageBubbleBinding
import app.teacher.util.resolveColorAttr
import app.teacher.util.styleChip
import com.google.android.material.card.MaterialCardView
import com.lorvazo.teacherapp.api.ApiClient
import com.lorvazo.teacherapp.model.ChatMessage
import com.lorvazo.teacherapp.model.FeeRecord
import com.lorvazo.teacherapp.model.MessageThread
import com.lorvazo.teacherapp.model.StudentSummary
import com.lorvazo.teacherapp.model.TrendStudent
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeeRecordAdapter(private val onClick: (FeeRecord) -> Unit) : RecyclerView.Adapter<FeeRecordAdapter.Holder>() {

    private var items: List<FeeRecord> = emptyList()

    /**
     * Keeps a reference to the given list rather than a copy, then redraws every row, since there
     * is no diffing.
     */
    fun submitFeeRecords(feeRecords: List<FeeRecord>) {
        items = feeRecords
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = FeeRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, onClick)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    class Holder(
        private val binding: FeeRecordBinding,
        private val onClick: (FeeRecord) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(feeRecord: FeeRecord) {
            // Nulls are dropped before joining, so month "Jan" with year "2024" gives "Jan/2024",
            // a null month gives just "2024", and both null give an empty string.
            binding.period.text = listOfNotNull(feeRecord.month, feeRecord.year).joinToString("/")
            // A null challan number shows "-", and null totals or balances show "0", so a row
            // never prints "null".
            binding.challan.text = "Challan #${feeRecord.challanNo ?: "-"}"
            binding.total.text = "PKR ${feeRecord.totalFee ?: "0"}"
            binding.balance.text = "PKR ${feeRecord.balance ?: "0"}"

            val status = feeRecord.status
            // A null or blank status is shown as "-".
            binding.chipStatus.text = status?.takeUnless { it.isBlank() } ?: "-"

            val normalized = (status ?: "").trim().lowercase()
            // Order matters because "unpaid" contains "paid": "Unpaid " normalizes to "unpaid" and
            // hits the first branch, and "Partially paid" hits the partial branch before paid.
            // Empty or unknown statuses fall back to the partial colors.
            when {
                "unpaid" in normalized -> binding.chipStatus.styleChip(R.color.badge_unpaid_bg, R.color.badge_unpaid_text)
                "partial" in normalized -> binding.chipStatus.styleChip(R.color.badge_partial_bg, R.color.badge_partial_text)
                "paid" in normalized -> binding.chipStatus.styleChip(R.color.badge_paid_bg, R.color.badge_paid_text)
                else -> binding.chipStatus.styleChip(R.color.badge_partial_bg, R.color.badge_partial_text)
            }

            binding.date.text = feeRecord.date ?: ""
            // The listener is set again on every bind, so a recycled row reports the record it now
            // shows.
            binding.root.setOnClickListener { onClick(feeRecord) }
        }
    }
}

class AttendanceAdapter(private val onClick: (StudentSummary) -> Unit) : RecyclerView.Adapter<AttendanceAdapter.Holder>() {

    private var items: List<StudentSummary> = emptyList()

    fun submitStudentSummaries(studentSummaries: List<StudentSummary>) {
        items = studentSummaries
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, onClick)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    class Holder(
        private val binding: ItemStudentBinding,
        private val onClick: (StudentSummary) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(studentSummary: StudentSummary) {
            // Takes the first character after trimming, so "  ali" gives "A". A null name, or one
            // that is empty after trimming, gives "S".
            val initial = studentSummary.name?.trim()?.firstOrNull()?.uppercase() ?: "S"
            binding.initial.text = initial
            binding.displayName.text = studentSummary.displayName
            binding.subtitle.text = studentSummary.subtitle
            binding.root.setOnClickListener { onClick(studentSummary) }
        }
    }
}

class ConversationAdapter(
    private val onOpen: (MessageThread) -> Unit
) : RecyclerView.Adapter<ConversationAdapter.Holder>() {

    private var items: List<MessageThread> = emptyList()

    fun submit(list: List<MessageThread>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        return Holder(ItemCardBinding.bind(v))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val thread = items[position]
        holder.bind(thread, onOpen)
    }

    class Holder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(thread: MessageThread, onOpen: (MessageThread) -> Unit) {
            // A class "Grade 5" with section "B" gives "Grade 5 - B", and a null section gives
            // just "Grade 5".
            val classText = listOfNotNull(thread.className, thread.section).joinToString(" - ")

            // Falls back to "Parent" when the parent name is missing and to the admission number
            // when the student name is missing.
            binding.title.text = "${thread.parentName ?: "Parent"} • ${thread.studentName ?: thread.studentAdmissionNo}"
            // Only the exact value "parent" counts as the parent's message. Any other sender type,
            // including null, gets the "You: " prefix.
            val isSenderParent = thread.lastSenderType == "parent"
            val previewPrefix = if (isSenderParent) "" else "You: "
            binding.subtitle.text = "$classText  —  $previewPrefix${thread.lastText ?: ""}"
            // Shows the timestamp up to minutes, e.g. "2024-01-31 14:05"
            binding.time.text = thread.lastAt?.take(16)?.replace('T', ' ') ?: ""

            // A count of zero or below hides the badge, though its text is still set.
            binding.unread.visibility = if (thread.unread > 0) View.VISIBLE else View.GONE
            binding.unread.text = thread.unread.toString()

            binding.root.setOnClickListener { onOpen(thread) }
        }
    }
}

class MessageAdapter : RecyclerView.Adapter<MessageAdapter.Holder>() {

    /**
     * Exposed as a plain mutable field, so callers that change it directly must notify the adapter
     * themselves.
     */
    @JvmField val items = mutableListOf<ChatMessage>()
    /**
     * Has a max size of 12 and no sizeOf override, so it holds up to 12 bitmaps whatever their
     * size. Every holder receives this same instance in onCreateViewHolder.
     */
    private val bitmaps = LruCache<Int, Bitmap>(12)

    /**
     * Refills the same list object, so references to items held elsewhere see the new contents.
     */
    fun submit(list: List<ChatMessage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Skips messages whose id is already present. With ids 1, 2 and 3 shown and 3, 4 and 5
     * received, 4 and 5 are added at positions 3 and 4 with notifyItemRangeInserted(3, 2). When
     * nothing is new, it returns without any notification.
     */
    fun appendNew(list: List<ChatMessage>) {
        val existingIds = items.map { it.id }.toSet()
        val newOnes = list.filter { it.id !in existingIds }
        if (newOnes.isEmpty()) return
        val startPos = items.size
        items.addAll(newOnes)
        notifyItemRangeInserted(startPos, newOnes.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_bubble, parent, false)
        return Holder(ItemMessageBubbleBinding.bind(view), bitmaps)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = items[position]
        holder.bind(message)
    }

    class Holder(
        private val binding: ItemMessageBubbleBinding,
        private val bitmaps: LruCache<Int, Bitmap>
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun styleBubble(materialCardView: MaterialCardView, mine: Boolean, context: Context) {
            // The cast requires the bubble's parent to be a FrameLayout, or it throws a
            // ClassCastException.
            val layoutParams = materialCardView.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = if (mine) Gravity.END else Gravity.START
            materialCardView.layoutParams = layoutParams

            if (mine) {
                materialCardView.setCardBackgroundColor(binding.root.resolveColorAttr(R.attr.bubbleMineBg))
            } else {
                materialCardView.setCardBackgroundColor(binding.root.resolveColorAttr(R.attr.bubbleTheirsBg))
            }

            val displayMetrics = context.resources.displayMetrics
            // Converts 260 dp to pixels, so a density of 2.0 gives 520 px. This applies to the
            // text view, not to the card passed in.
            binding.text.maxWidth = (displayMetrics.density * 260).toInt()
        }

        private fun bindTextContent(textView: TextView, message: ChatMessage) {
            textView.text = message.text
            // Hides the text view for blank text, such as an attachment with no caption.
            textView.visibility = if (message.text.isBlank()) View.GONE else View.VISIBLE
        }

        fun bind(message: ChatMessage) {
            val context = binding.root.context

            styleBubble(binding.bubble, message.mine, context)
            val senderLabel = if (message.mine) "You" else message.senderName
            binding.sender.text = senderLabel
            bindTextContent(binding.text, message)
            // Keeps the first 16 characters as is. Unlike the conversation list, it does not
            // replace the 'T' separator.
            binding.time.text = message.at.take(16)

            if (!message.hasAttachment) {
                binding.image.visibility = View.GONE
                return
            }

            binding.image.visibility = View.VISIBLE

            // The tag records which message this holder shows; a download's callback checks it
            // before drawing, so one started for an earlier message never draws over this one.
            binding.image.tag = message.id
            val cachedBitmap = bitmaps.get(message.id)
            if (cachedBitmap != null) {
                binding.image.setImageBitmap(cachedBitmap)
            } else {
                // Clears any bitmap left from a previous message, so a recycled row stays blank
                // until its own download arrives.
                binding.image.setImageDrawable(null)

                // Runs on every cache miss. Retrofit's enqueue performs the request in the
                // background and, on Android, delivers callbacks on the main thread, which lets
                // the callback set the image directly.
                val call = ApiClient.get(context).messageFile(message.id)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Unsuccessful responses and missing bodies leave the image blank without
                        // caching anything.
                        if (!response.isSuccessful) return
                        val body = response.body() ?: return
                        val bytes = body.bytes()
                        // decodeByteArray returns null for bytes it cannot decode, and then
                        // nothing is cached or shown.
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        if (bitmap != null) {
                            // The bitmap is cached even if the row has since moved on, so a later
                            // bind of this id is served from the cache.
                            bitmaps.put(message.id, bitmap)
                            if (binding.image.tag == message.id) {
                                binding.image.setImageBitmap(bitmap)
                            }
                        }
                    }

                    // Failures are ignored. The image stays blank until a later bind misses the
                    // cache and requests it again.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }
                })
            }
        }
    }
}

class TrendAdapter(
    private val onClick: (TrendStudent) -> Unit
) : RecyclerView.Adapter<TrendAdapter.Holder>() {

    private var items: List<TrendStudent> = emptyList()

    fun submit(list: List<TrendStudent>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Used to turn dp sizes into pixels for the padding and margins below.
        val density = parent.context.resources.displayMetrics.density

        val nameText = TextView(parent.context).apply {
            textSize = 15f
            setTypeface(typeface, Typeface.BOLD)
        }
        val sectionText = TextView(parent.context).apply {
            textSize = 12f
            alpha = 0.7f
        }
        val leftPanel = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameText)
            addView(sectionText)
        }

        val changeText = TextView(parent.context).apply {
            textSize = 13f
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.END
        }

        val content = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // 14 dp of padding, for example 42 px at a density of 3.0.
            val pad = (14 * density).toInt()
            setPadding(pad, pad, pad, pad)
            // Zero width with weight 1 gives the name panel all the leftover width, which pushes
            // the change text to the right edge.
            addView(leftPanel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(changeText)
        }

        val card = MaterialCardView(parent.context, null).apply {
            // Uses RecyclerView.LayoutParams because the card is added directly to the
            // RecyclerView, so its margins take effect.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = (6 * density).toInt()
                setMargins(margin, margin, margin, margin)
            }
            addView(content)
        }

        return Holder(card, nameText, sectionText, changeText)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val student = items[position]
        holder.bind(student)
        // The listener is bound here with the current student, so a recycled row reports the right
        // one.
        holder.itemView.setOnClickListener { onClick(student) }
    }

    class Holder(
        itemView: View,
        private val titleText: TextView,
        private val subText: TextView,
        private val deltaText: TextView
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(student: TrendStudent) {
            titleText.text = student.name ?: student.admissionNo
            // Nulls are skipped, so [72.5, null, 80.0] gives "72.5%  →  80.0%".
            subText.text = student.overall
                .filterNotNull()
                .joinToString("  →  ") { "%.1f%%".format(it) }

            val delta = student.delta
            // A positive delta gets an explicit plus, as in 2.0 → "▲ +2.0". A negative one keeps
            // its own minus, as in -1.5 → "▼ -1.5". Zero shows "■ 0.0" and null shows a dash.
            deltaText.text = when {
                delta == null -> "–"
                delta > 0 -> "▲ +%.1f".format(delta)
                delta < 0 -> "▼ %.1f".format(delta)
                else -> "■ 0.0"
            }

            // Only the exact labels "Improving" and "Declining" get their own colors. Any other
            // label, or null, uses the third color.
            deltaText.setTextColor(
                when (student.label) {
                    "Improving" -> 0xFF1A7F37.toInt()
                    "Declining" -> 0xFFC62828.toInt()
                    else -> 0xFF6B7280.toInt()
                }
            )
        }
    }
}
