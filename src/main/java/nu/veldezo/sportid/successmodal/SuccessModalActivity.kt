package nu.veldezo.sportid.successmodal

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.coroutines.ClickDispatcher
import nu.veldezo.event_core.R

/** A modal telling the user an action succeeded: its title and description (string resources in the extras) and a close button. */
class SuccessModalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_modal)
        (intent.getSerializableExtra("title") as Int?)?.let { findViewById<TextView>(R.id.success_title).setText(it) }
        (intent.getSerializableExtra("description") as Int?)?.let { findViewById<TextView>(R.id.success_description).setText(it) }
        findViewById<Button>(R.id.success_close).setOnClickListener(ClickDispatcher(13, this))
    }
}
