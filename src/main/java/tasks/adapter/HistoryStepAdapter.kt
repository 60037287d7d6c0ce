package tasks.adapter

import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.garrinia.sequencelayout.SequenceAdapter
import com.garrinia.sequencelayout.SequenceStep

/**
 * Shows the history of a task or working form as the steps of a SequenceLayout: the event's name
 * as the step title and its date below it.
 */
class HistoryStepAdapter(private val items: List<HistoryItem>) : SequenceAdapter<HistoryItem>() {

    override val count: Int
        get() = items.size

    override fun getItem(position: Int): HistoryItem = items[position]

    override fun bindView(sequenceStep: SequenceStep, item: HistoryItem) {
        sequenceStep.setTitle(item.historyName)
        sequenceStep.setSubtitle(item.historyDate)
    }
}
