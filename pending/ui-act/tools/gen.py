import re,json,os,sys,collections
G=open('/work/shared/design/gaps/gaps-ui-act.md').read()
sec=G[G.index('## Missing binding classes'):]
TD=json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'typedict.json')))
WM=json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'widgetmeth.json')))
STD=set('text setText setTextColor textSize hint paint setTypeface typeface setImageResource setImageDrawable setImageBitmap into scaleType visibility isVisible isInvisible isGone setOnClickListener setOnClickListenerDebounced alpha background setBackgroundResource setBackgroundColor layoutParams post context tag isSelected setSelected width height measuredHeight measuredWidth animate startAnimation clearAnimation setPadding setOnLongClickListener isEnabled setEnabled parent id rotation translationX translationY scaleX scaleY gravity loadImage loadHead'.split())
import os
J=os.environ.get('W',os.getcwd()+'/')+'src/main/java/'
R=os.environ.get('W',os.getcwd()+'/')+'src/main/'

NONVIEW=set('text visibility bindingAdapterPosition dataPosition itemView to from message listener gravity layoutManager strokeWidth strokeColor startColor endColor rightText leftText onRightClick loadFirst loadCache adapter context tag alpha isSelected isVisible'.split())
entries=[]
for line in sec.split('\n'):
    m=re.match(r'- `([\w.]+)\.databinding\.(\w+)Binding` → `(\w+)`.*?— \d+ files: (.*?) — fields: (.*?)(?: — static: (.*))?$',line)
    if not m: continue
    pkg,cls,layout,users,fields,static=m.groups()
    users=[u.replace('@/','in/lanrelin/liveher/') for u in re.findall(r'(?:@|com)/[\w/.]+\.(?:kt|java)',users)]
    fl=[f for f in fields.split() if f!='(none' and f!='seen)']
    entries.append(dict(pkg=pkg,cls=cls,layout=layout,users=users,fields=fl))
def resdir(pkg):
    sub=pkg.replace('in.lanrelin.liveher','').strip('.')
    return R+('res' if not sub else 'res-'+sub)+'/layout/'
def usage(field,users):
    meths=collections.Counter()
    for u in users:
        p=J+u
        if not os.path.exists(p):
            # users may list pieces merged into ChatFragment
            p=re.sub(r'\.\d+\.kt$','.kt',p)
            if not os.path.exists(p): continue
        s=open(p).read()
        for m in re.finditer(r'\b%s\b\s*(?:\?|!!)?\.\s*(\w+)'%re.escape(field),s): meths[m.group(1)]+=1
        for m in re.finditer(r'(\w+)\(\s*(?:binding\.)?%s\b'%re.escape(field),s): meths['ARG:'+m.group(1)]+=1
        for m in re.finditer(r'into\(\s*(?:binding\.|it\.)?%s\s*\)'%re.escape(field),s): meths['into']+=1
    return meths
EZ='in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView'
def infer(field,meths):
    ms=set(meths)
    if field in ('hintView','mHintView'): return 'in.lanrelin.liveher.widget.HintView'
    if field=='relativeToolbarRoot': return 'in.lanrelin.liveher.widget.YSToolBarView'
    if ms & {'setRefreshListener','showEmpty','showProgress','setRefreshing','setLoadMoreListener','recyclerView','setAdapterWithProgress','showError','showRecycler','setEmptyView','getRecyclerView','swipeToRefresh'}: return EZ
    if ms & {'adapter','setAdapter','layoutManager','setLayoutManager','addItemDecoration','scrollToPosition','smoothScrollToPosition','addOnScrollListener','itemAnimator','setHasFixedSize'}:
        if ms & {'currentItem','registerOnPageChangeCallback','offscreenPageLimit','setCurrentItem'}:
            return 'androidx.viewpager2.widget.ViewPager2' if 'registerOnPageChangeCallback' in ms or 'orientation' in ms else 'androidx.viewpager.widget.ViewPager'
        return TD.get(field) if TD.get(field)!='in.lanrelin.liveher.widget.EasyRecyclerView' and TD.get(field) in (EZ,'androidx.recyclerview.widget.RecyclerView','androidx.viewpager.widget.ViewPager','androidx.viewpager2.widget.ViewPager2') else 'androidx.recyclerview.widget.RecyclerView'
    if ms & {'currentItem','offscreenPageLimit','addOnPageChangeListener','setCurrentItem'}: return 'androidx.viewpager.widget.ViewPager'
    if ms & {'registerOnPageChangeCallback'}: return 'androidx.viewpager2.widget.ViewPager2'
    if ms & {'setupWithViewPager','addOnTabSelectedListener','getTabAt','newTab','tabCount','selectedTabPosition','addTab'}: return 'com.google.android.material.tabs.TabLayout'
    if ms & {'showHint','setHintText','showNothing','showError','setHintSrcId','hintText','onTryAgainClick','setOnTryAgainClick'}: return 'in.lanrelin.liveher.widget.HintView'
    wm=[WM[x] for x in ms if x in WM and x not in STD]
    if wm: return collections.Counter(wm).most_common(1)[0][0]
    if field in TD: return TD[field]
    if ms & {'addTextChangedListener','setSelection','editableText','imeOptions','doAfterTextChanged','setOnEditorActionListener'}: return 'EditText'
    if ms & {'isChecked','setChecked','setOnCheckedChangeListener'}: return 'CheckBox'
    if ms & {'referencedIds'}: return 'androidx.constraintlayout.widget.Group'
    if ms & {'setImageResource','setImageDrawable','setImageBitmap','into','scaleType','setImageURI','imageTintList','loadImage','setColorFilter'} : return 'ImageView'
    if ms & {'text','setText','setTextColor','textSize','hint','paint','setTypeface','typeface','setTextSize','maxLines','setCompoundDrawablesWithIntrinsicBounds','setCompoundDrawablesRelativeWithIntrinsicBounds','movementMethod','lineCount'}: return 'TextView'
    if ms & {'addView','removeAllViews','childCount','getChildAt','removeView'}: return 'LinearLayout'
    if ms & {'progress','max'}: return 'ProgressBar'
    f=field[1:] if re.match(r'm[A-Z]',field) else field
    fl=f.lower()
    if re.match(r'(txt|tv|text)',fl) or fl.endswith(('tv','text','name','title','desc','num','time','count')): return 'TextView'
    if re.match(r'(img|iv|image|icon|avatar|head)',fl) or fl.endswith(('iv','img','icon','image','head','avatar','pic')): return 'ImageView'
    if fl.startswith('group') or fl.endswith('group'): return 'androidx.constraintlayout.widget.Group'
    if fl.startswith(('recycler','rv')) or fl.endswith(('recyclerview','recycler','list')): return 'androidx.recyclerview.widget.RecyclerView'
    if fl.startswith(('ll','layout')) : return 'LinearLayout'
    if fl.startswith(('fl','frame')): return 'FrameLayout'
    if fl.startswith(('pgb','progress','loading')): return 'ProgressBar'
    if fl.startswith('svga'): return 'com.opensource.svgaplayer.SVGAImageView'
    return 'View'
def gen(e,overrides={}):
    fields=[]
    for f in e['fields']:
        approx=f.startswith('~'); f=f.lstrip('~')
        if f=='root' or f in NONVIEW: continue
        fields.append((f,approx))
    rows=[]
    for f,approx in fields:
        ms=usage(f,e['users'])
        if approx and not ms and f not in TD: continue
        t=overrides.get(f) or infer(f,ms)
        rows.append((f,t,ms))
    return rows
def xml(rows,root='androidx.constraintlayout.widget.ConstraintLayout',wrap_root=False):
    o=['<?xml version="1.0" encoding="utf-8"?>','<%s xmlns:android="http://schemas.android.com/apk/res/android"'%root,
       '    android:layout_width="match_parent"','    android:layout_height="%s">'%('wrap_content' if wrap_root else 'match_parent'),'']
    for f,t,_ in rows:
        big=t.endswith(('RecyclerView','ViewPager','ViewPager2')) 
        wh='match_parent' if big else 'wrap_content'
        o+=['    <%s'%t,'        android:id="@+id/%s"'%f,'        android:layout_width="%s"'%wh,'        android:layout_height="%s" />'%wh,'']
    o.append('</%s>'%root)
    return '\n'.join(o)+'\n'
if __name__=='__main__':
    import glob
    existing=set(os.path.basename(p)[:-4] for p in glob.glob('/work/main/src/main/res*/layout/*.xml')+glob.glob('/work/wt-*/src/main/res*/layout/*.xml'))
    for e in entries:
        rows=gen(e)
        print(e['cls'],e['layout'],'EXISTS' if e['layout'] in existing else '', resdir(e['pkg']).split('/')[-3])
        for f,t,ms in rows: print('   ',f,t.split('.')[-1],dict(ms.most_common(4)))
