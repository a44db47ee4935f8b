# Run after write.py from the worktree root: gives a view the snake_case id that the code looks
# up as R.id.<snake> (view binding still names the field in camelCase).
import re,os,subprocess
J='src/main/java/'
allsrc=subprocess.run(['grep','-rhoE',r'R\.id\.[A-Za-z][A-Za-z0-9_]*',J],capture_output=True,text=True).stdout.split()
used=set(x[5:] for x in allsrc)
def snake(c): return re.sub(r'([A-Z])',lambda m:'_'+m.group(1).lower(),c)
mine=subprocess.run(['git','diff','--name-only','main','--','src/main/res','src/main/res-lib_common','src/main/res-moments'],capture_output=True,text=True).stdout.split()
for p in mine:
    if '/layout/' not in p or not os.path.exists(p): continue
    s=open(p).read()
    def rep(m):
        i=m.group(1); sn=snake(i)
        return '@+id/'+sn+'"' if sn!=i and sn in used and i not in used else m.group(0)
    s2=re.sub(r'@\+id/(\w+)"',rep,s)
    if s2!=s: open(p,'w').write(s2)
