import sys,os,re,json,glob
sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
from gen import *
import os
W=os.environ.get('W',os.getcwd()+'/')
excl=set(l.strip() for l in open(W+'build-tools/excluded-sources.txt') if l.strip() and not l.startswith('#'))
def available(t):
    if '.' not in t: return True
    if t.startswith('in.lanrelin') or t.startswith('com.brarimex') or t.startswith('com.qh'):
        rel=t.replace('.','/')
        for ext in ('.kt','.java'):
            p=W+'src/main/java/'+rel+ext
            if os.path.exists(p) and (rel+ext) not in excl: return True
        # kotlin file may hold the class under other name
        return False
    return True
def fallback(t):
    n=t.split('.')[-1]
    if n.endswith('TextView') or n.endswith('Text'): return 'TextView'
    if n.endswith(('ImageView','ImgView','Avatar','AvatarView')): return 'ImageView'
    if 'RecyclerView' in n: return 'FrameLayout'
    if n.endswith('Layout'): return 'FrameLayout'
    return 'View'
existing=set(os.path.basename(p)[:-4] for p in glob.glob('/work/main/src/main/res*/layout/*.xml')+[p for p in glob.glob('/work/wt-[a-tv-z]*/src/main/res*/layout/*.xml') if '/wt-integ/' not in p and '/wt-uiact/' not in p])
SKIP={'item_top_ranking'}
intended={} if not sys.argv[1:] else json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','layout-intended-types.json')))
OV=json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','layout-overrides.json')))
MINE=set(os.path.basename(p)[:-4] for p in glob.glob(os.getcwd()+'/src/main/res*/layout/*.xml'))
existing-=MINE
only=sys.argv[1:]
for e in entries:
    if only and e['layout'] not in only: continue
    if e['layout'] in existing: print('skip existing',e['layout']); continue
    if e['layout'] in SKIP: continue
    ov=OV.get(e['layout'],{})
    rows=gen(e,ov)
    have=set(r[0] for r in rows)
    rows+=[(f,t,{}) for f,t in ov.items() if f not in have]
    out=[]
    for f,t,ms in rows:
        if t=='include': t='View'
        if '.' not in t and t not in ('TextView','ImageView','View','LinearLayout','FrameLayout','ProgressBar','EditText','CheckBox','Space','Button','RelativeLayout') :
            # tag from other layouts without package = framework widget
            pass
        it=t
        if not available(t): t=fallback(t); intended.setdefault(e['layout'],{})[f]=it
        out.append((f,t,ms))
    d=resdir(e['pkg']); os.makedirs(d,exist_ok=True)
    root=ov.get('__root__')
    out=[r for r in out if r[0]!='__root__']
    if root:
        open(d+e['layout']+'.xml','w').write('<?xml version="1.0" encoding="utf-8"?>\n<%s xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="wrap_content"\n    android:layout_height="wrap_content" />\n'%root)
    else:
        open(d+e['layout']+'.xml','w').write(xml(out, wrap_root=e['layout'].startswith(('item_','layout_'))))
json.dump(intended,open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','layout-intended-types.json'),'w'),indent=1)
print(len(intended),'layouts with fallbacks')
CLONES={}
for dst,src in CLONES.items():
    d=R+'res/layout/'
    if os.path.exists(d+src+'.xml'):
        open(d+dst+'.xml','w').write(open(d+src+'.xml').read())
        if src in intended: intended[dst]=intended[src]
json.dump(intended,open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','layout-intended-types.json'),'w'),indent=1)
