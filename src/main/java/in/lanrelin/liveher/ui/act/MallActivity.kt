/*
 * The store: hosts MallFragment, the grid of categories and the new and popular products. Opened
 * with "act_mall_type" (a resource type) it goes on to that category's list at once; with the
 * store page type 1 (dress up) that list shows what the user owns, ready to wear.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityMallBinding
import `in`.lanrelin.liveher.expansion.STORE_PAGE_TYPE
import `in`.lanrelin.liveher.ui.fragment.MallFragment

class MallActivity : BaseViewBindingActivity<ActivityMallBinding>() {

    override fun onCreateViewBinding(): ActivityMallBinding = ActivityMallBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.relativeToolbarRoot.title.setText(R.string.mall_store)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mMallContainer, MallFragment())
                .commit()
            val type = intent.getIntExtra("act_mall_type", 0)
            if (type > 0) {
                MallDetailActivity.start(this, type, intent.getIntExtra(STORE_PAGE_TYPE, 0) == 1)
            }
        }
    }
}
