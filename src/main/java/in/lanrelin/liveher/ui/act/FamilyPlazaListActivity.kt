/*
 * The family plaza: the families one can join, in a FamilyPlazaFragment of page type 0 that
 * shares this screen's FamilyPlazaListViewModel. The toolbar's menu icon opens the family search.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityFamilyPlazaListBinding
import `in`.lanrelin.liveher.ui.frgms.FamilyPlazaFragment

class FamilyPlazaListActivity : BaseViewBindingActivity<ActivityFamilyPlazaListBinding>() {

    override fun onCreateViewBinding(): ActivityFamilyPlazaListBinding =
        ActivityFamilyPlazaListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.mToolBar.apply {
            showBackIcon(true)
            setBackIcon(R.drawable.ic_back)
            setTitle(R.string.family_plaza)
            setMenuIcon(R.drawable.menu_search) {
                startActivity(Intent(this@FamilyPlazaListActivity, FamilyPlazaSearchActivity::class.java))
            }
        }
        // Added once; after a re-creation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mFragmentContainer, FamilyPlazaFragment(0))
                .commit()
        }
    }
}
