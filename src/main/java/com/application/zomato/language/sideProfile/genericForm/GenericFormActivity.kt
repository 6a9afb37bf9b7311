/*
 * Builds a form page whose title and text fields come from GenericFormViewModel, with an error
 * text and retry button shown only while loading has failed. onCreate wires the views to the view
 * model's LiveData, then calls start with the uid extra and every other extra as query inputs. A
 * success from the repository finishes with RESULT_OK, while failures and bus events are handed to
 * observer classes by kind. content is open to subclasses, which add their own views after this
 * onCreate.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

open class GenericFormActivity : FragmentActivity() {
    /**
     * Field id to its EditText, rebuilt each time a form arrives; subclasses read it to collect
     * answers.
     */
    val fields = mutableMapOf<String, EditText>()
    val content by lazy { column(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = getViewModel()
        val title = TextView(this)
        val fieldsView = column(this)
        val error = TextView(this).apply {
            setText(R.string.page_not_loaded)
            setOnClickListener(vm.errorClickListener)
        }
        val retry = button(this, getString(R.string.try_again), vm.retryClickListener)
        listOf(title, fieldsView, error, retry).forEach(content::addView)
        setContentView(content)
        vm.errorLiveData.observe(this) { failed -> listOf(error, retry).forEach { it.visibility = if (failed) View.VISIBLE else View.GONE } }
        vm.formLiveData.observe(this) { form ->
            title.text = form.title
            fieldsView.removeAllViews()
            // Clearing first keeps ids from an earlier form out; a null id is keyed as an empty
            // string, and a repeated id keeps only its last EditText in the map though every field
            // is shown.
            fields.clear()
            form.fields.orEmpty().forEach { fields[it.id.orEmpty()] = EditText(this).apply { hint = it.hint }.also(fieldsView::addView) }
        }
        vm.repo.success.observe(this) {
            // A success value that is not an Intent finishes with no result data.
            setResult(RESULT_OK, it as? Intent)
            finish()
        }
        vm.repo.failure.observe(this, DispatchingObserver(this, 2))
        val extras = intent.extras ?: Bundle()
        // Extras uid=7 and src=app give start with 7 and {src=app}; a non-string extra maps to an
        // empty string.
        vm.start(extras.getString("uid").orEmpty(), (extras.keySet() - "uid").associateWith { extras.getString(it).orEmpty() })
        vm.eventLD.observe(this, CartPageObserver(this, 2))
    }

    /**
     * ViewModelProvider returns the same instance for this activity on every call, so subclasses
     * share the one set up here.
     */
    fun getViewModel() = ViewModelProvider(this).get(GenericFormViewModel::class.java)

    companion object {
        const val FORM_CHANGED = "generic_form_changed"

        const val TOAST_MESSAGE = R.string.form_failed
    }
}
